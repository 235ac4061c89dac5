/*
 * Shared constants: the SharedPreferences key names read and written by PreferenceClass, and a
 * table of flag drawable ids indexed by position.
 */
package com.mirefen.dictionary.englishdictionary.voice.voicetransltor.utils;

import com.mirefen.dictionary.englishdictionary.R;

public class Constants {
    /**
     * Keys for the currently chosen input and output positions; PreferenceClass reads them with a
     * default of 8 when nothing has been stored.
     */
    public static String PREF_INPUT_LANG_POSITON="pret_input";
    public static String PREF_OUTPUT_LANG_POSITON="pref_output";

    /**
     * Keys for the default input and output positions, read with a default of 0.
     */
    public static String PREF_DEFAULT_INPUT_POSITION="PREF_DEFAULT_INPUT_POSITION";
    public static String PREF_DEFAULT_OUTPUT_POSITION="PREF_DEFAULT_OUTPUT_POSITION";

    /**
     * Holds 64 drawable ids, so valid indexes run from 0 to 63. Several drawables repeat, such as
     * R.drawable.china at indexes 11 and 12 and R.drawable.afrikaans at 0 and 63, so an id cannot
     * be mapped back to a single index.
     */
    public static final int[] flags = {
            R.drawable.afrikaans,
            R.drawable.amharic,
            R.drawable.saudia,
            R.drawable.armenian,
            R.drawable.azerbaijan,
            R.drawable.basque,
            R.drawable.bengalia,
            R.drawable.bulgarian,
            R.drawable.catalan,
            R.drawable.croatian,
            R.drawable.czech,
            R.drawable.china,
            R.drawable.china,
            R.drawable.danish,
            R.drawable.dutch,
            R.drawable.english,
            R.drawable.filipino,
            R.drawable.french,
            R.drawable.finnish,
            R.drawable.galician,
            R.drawable.georgian,
            R.drawable.hindi,
            R.drawable.german,
            R.drawable.greek,
            R.drawable.hebrew,
            R.drawable.hindi,
            R.drawable.hungarian,
            R.drawable.indonesian,
            R.drawable.icelandic,
            R.drawable.italy,
            R.drawable.indonesian,
            R.drawable.japan,
            R.drawable.hindi,
            R.drawable.khmer,
            R.drawable.korean,
            R.drawable.latvian,
            R.drawable.thai,
            R.drawable.lithuanian,
            R.drawable.malay,
            R.drawable.hindi,
            R.drawable.hindi,
            R.drawable.nepali,
            R.drawable.norway,
            R.drawable.persian,
            R.drawable.polish,
            R.drawable.portuguese,
            R.drawable.romanian,
            R.drawable.russian,
            R.drawable.sinhala,
            R.drawable.slovak,
            R.drawable.slovenian,
            R.drawable.spanish,
            R.drawable.sudan,
            R.drawable.swahili,
            R.drawable.swedish,
            R.drawable.serbian,
            R.drawable.hindi,
            R.drawable.hindi,
            R.drawable.thai,
            R.drawable.turkish,
            R.drawable.ukrainian,
            R.drawable.pakistan,
            R.drawable.vietnamese,
            R.drawable.afrikaans,};

    /**
     * Key for the counter that PreferenceClass.incrementFavoritesCounter cycles between 1 and 2.
     */
    public static final String PREF_FAVORITES_COUNT = "fav_count";



}
