/*
 * Holds one dictionary entry: an english word and its bangla text, plus an id and status when it
 * is built from a database row.
 */
package com.mirefen.dictionary.englishdictionary.Extra.medical;

public class medi_Bean {

	public String english, bangla;

	public medi_Bean(String english, String bangla) {
		this.english = english;
		this.bangla = bangla;
	}

	public String status;
	public int id;

	public medi_Bean(int id, String english, String bangla, String status) {
		this.id = id;
		this.english = english;
		this.bangla = bangla;
		this.status = status;
	}
	
	@Override
	public String toString() {
		return "medi_Bean [english=" + english + ", bangla=" + bangla + "]";
	}

}
