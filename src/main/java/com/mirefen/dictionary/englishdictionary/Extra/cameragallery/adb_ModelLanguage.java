/*
 * A serializable pair of a language name and its code, with no setters, so both are fixed at
 * construction.
 */
package com.mirefen.dictionary.englishdictionary.Extra.cameragallery;

import java.io.Serializable;

public class adb_ModelLanguage implements Serializable {

    String language,lang_code;

    public String getLanguage() {
        return language;
    }

    public adb_ModelLanguage(String language, String lang_code) {
        this.language = language;
        this.lang_code = lang_code;
    }

    public String getLang_code() {
        return lang_code;
    }
}
