package com.mirefen.dictionary.englishdictionary.voice.voicetransltor.Pojo;

/**
 * One entry of res/raw/languages.json, filled by Gson. Its index in that file is also its index
 * in Constants.flags.
 */
public class Languages {

    /** Name shown to the user, e.g. "Hindi". */
    private String name;

    /** Code the translation service takes, e.g. "hi". */
    private String code;

    /** Locale tag for the speech recogniser and TextToSpeech, e.g. "hi-IN". */
    private String speechCode;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getSpeechCode() {
        return speechCode;
    }
}
