/*
 * Holds one dictionary entry: English text, its bangla text and, only through the four-argument
 * constructor, an id and status.
 */
package com.mirefen.dictionary.englishdictionary.Extra.Busi;

public class busi_Bean {
	  public String english;
	  public String bangla;
	  public int id;
	  public String status;
	  /**
	   * This constructor leaves id at 0 and status null.
	   */
	  public busi_Bean(String english, String bangla){
		  this.english = english;
		  this.bangla= bangla;
	  }
	  public busi_Bean(int id,String english, String bangla, String status){
		  this.id=id;
		  this.english = english;
		  this.bangla= bangla;
		  this.status= status;
	  }
	  public String toString(){
		  return "busi_Bean [english=" + english + ", bangla="
	            + bangla + "]";
	  }


}
