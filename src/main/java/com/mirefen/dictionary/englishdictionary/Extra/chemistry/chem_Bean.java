/*
 * Holds one dictionary entry: an English term and its Bangla text, plus the row id and status
 * column when it is read from the words table.
 */
package com.mirefen.dictionary.englishdictionary.Extra.chemistry;

public class chem_Bean {
	public int id;
	public String english;
	public String bangla;
	public String status;
	
    public chem_Bean(String english, String bangla) {
    	this.english=english;
    	this.bangla=bangla;
	}
    
    public chem_Bean(int id,String english, String bangla, String status) {
    	this.id=id;
    	this.english=english;
    	this.bangla=bangla;
    	this.status=status;
	}

	@Override
	public String toString() {
		return "chem_Bean [english=" + english + ", bangla=" + bangla + "]";
	}


}
