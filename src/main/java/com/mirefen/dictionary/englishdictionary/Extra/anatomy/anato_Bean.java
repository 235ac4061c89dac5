/*
 * Holds one dictionary row: id, English word, Bangla text and status. The two-argument constructor
 * leaves id at 0 and status null, and toString shows only the two text fields.
 */
package com.mirefen.dictionary.englishdictionary.Extra.anatomy;

public class anato_Bean {

	public int id;
	public String english;
	public String bangla;
	public String status;

	public anato_Bean(String english, String bangla) {
		super();
		this.english = english;
		this.bangla = bangla;
	}

	public anato_Bean(int id, String english, String bangla, String status) {
		super();
		this.id = id;
		this.english = english;
		this.bangla = bangla;
		this.status = status;
	}

	@Override
	public String toString() {
		return "anato_Bean [english=" + english + ", bangla=" + bangla + "]";
	}
}
