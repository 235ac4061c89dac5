package com.mirefen.dictionary.englishdictionary.Extra.account;

/**
 * Holds one dictionary row. The two-argument constructor leaves id at 0 and status null.
 */
public class acc_Bean {
	public int id;
	public String english;
	public String bangla;
	public String status;
	
    public acc_Bean(String english, String bangla) {
    	this.english=english;
    	this.bangla=bangla;
	}
    
    public acc_Bean(int id,String english, String bangla, String status) {
    	this.id=id;
    	this.english=english;
    	this.bangla=bangla;
    	this.status=status;
	}

	@Override
	public String toString() {
		return "acc_Bean [english=" + english + ", bangla=" + bangla + "]";
	}


}
