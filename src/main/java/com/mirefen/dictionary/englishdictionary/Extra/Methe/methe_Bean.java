/*
 * Holds one dictionary row as public fields: an id, the English headword, its meaning text and a
 * status string. methe_DictionaryDB.getWord fills these rows, and the detail screen reads them.
 */
package com.mirefen.dictionary.englishdictionary.Extra.Methe;

public class methe_Bean {

    public methe_Bean(String english, String bangla) {
        this.english = english;
        this.bangla = bangla;
    }

    public methe_Bean(int id, String english, String bangla, String status) {
        this.id = id;
        this.english = english;
        this.bangla = bangla;
        this.status = status;
    }
    public int id;
    public String english;
    public String bangla;
    public String status;

    @Override
    public String toString() {
        return "methe_Bean [english=" + english + ", bangla=" + bangla + "]";
    }
}
