/*
 * Holds one dictionary entry as read from the words table: its English headword, its Bangla text,
 * its row id and its bookmark status.
 */
package com.mirefen.dictionary.englishdictionary.Extra.Finance;

public class Fic_Bean
{
    public int id;
    public String english;
    public String bangla; 
    /**
     * Holds "b" for a bookmarked row and an empty string once the bookmark is removed (see
     * Fic_DictionaryDB). The two-argument constructor leaves it null and id at 0.
     */
    public String status;
    
    public Fic_Bean(String english, String bangla)
    {
        this.english = english;
        this.bangla = bangla; 
    }

    public Fic_Bean(int id, String english, String bangla, String status)
    {
        this.id = id;
        this.english = english;
        this.bangla = bangla; 
        this.status = status;
    }

    @Override
    public String toString() 
    {
        return "Fic_Bean [english=" + english + ", bangla=" + bangla + "]";
    }
}
