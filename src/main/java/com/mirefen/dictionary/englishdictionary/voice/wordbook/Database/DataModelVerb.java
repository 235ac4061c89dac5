/*
 * Holds one verb entry as mutable fields: word, meaning, part of speech, and the stored forms
 * pastForm, pastParticiple, sEsIes and ingForm. The single constructor fills every field except
 * sentence and tf. As a result, sentence stays null and tf stays false until setSentence or setTf
 * is called.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook.Database;

public class DataModelVerb {
	private int _id;
	private String word = null;
	private String meaning = null;
	private String pos = null;
	private String sentence = null;
	private String pastForm = null;
	private String pastParticiple = null;
	private String sEsIes = null;
	private String ingForm = null;
	/**
	 * No constructor sets this flag; it reads false until setTf is called.
	 */
	private boolean tf;
	
	
	
	/**
	 * Every form is stored exactly as passed. None is derived from word, so a caller must supply
	 * all four.
	 */
	public DataModelVerb(int _id, String word, String meaning, String pos,
			String pastForm, String pastParticiple, String sEsIes,
			String ingForm) {
		super();
		this._id = _id;
		this.word = word;
		this.meaning = meaning;
		this.pos = pos;
		this.pastForm = pastForm;
		this.pastParticiple = pastParticiple;
		this.sEsIes = sEsIes;
		this.ingForm = ingForm;
	}
	
	public int get_id() {
		return _id;
	}
	public void set_id(int _id) {
		this._id = _id;
	}
	public String getWord() {
		return word;
	}
	public void setWord(String word) {
		this.word = word;
	}
	public String getMeaning() {
		return meaning;
	}
	public void setMeaning(String meaning) {
		this.meaning = meaning;
	}
	public String getPos() {
		return pos;
	}
	public void setPos(String pos) {
		this.pos = pos;
	}
	public String getSentence() {
		return sentence;
	}
	public void setSentence(String sentence) {
		this.sentence = sentence;
	}
	public String getPastForm() {
		return pastForm;
	}
	public void setPastForm(String pastForm) {
		this.pastForm = pastForm;
	}
	/**
	 * The accessor names keep the field's lowercase s: getsEsIes and setsEsIes.
	 */
	public String getsEsIes() {
		return sEsIes;
	}
	public void setsEsIes(String sEsIes) {
		this.sEsIes = sEsIes;
	}
	public String getPastParticiple() {
		return pastParticiple;
	}
	public void setPastParticiple(String pastParticiple) {
		this.pastParticiple = pastParticiple;
	}
	public String getIngForm() {
		return ingForm;
	}
	public void setIngForm(String ingForm) {
		this.ingForm = ingForm;
	}

	/**
	 * DataModel and DataModelDic expose this flag as getTf, but this class reads it through isTf.
	 * Code that handles all three types cannot use one accessor name for the flag.
	 */
	public boolean isTf() {
		return tf;
	}

	public void setTf(boolean tf) {
		this.tf = tf;
	}
	

}
