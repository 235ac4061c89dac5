/*
 * Holds one dictionary entry as mutable fields. Constructors fill different subsets: part of
 * speech with definition, synonym and antonym, or word with sentence or meaning. Fields a
 * constructor skips stay null, _id stays 0 and tf stays false until the matching setter runs. No
 * constructor sets phonetics, so it changes only through setPhonetics.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook.Database;

public class DataModelDic {
	private int _id;
	private String word = null;
	private String pos = null;
	private String meaning = null;
	private String phonetics = null;
	private String sentence = null;
	private String synonym = null;
	private String antonym = null;
	private String definition = null;
	

	private boolean tf;

	/**
	 * Sets no word or _id, so word stays null and _id stays 0. This constructor and the
	 * four-argument form that ends in a boolean are the only ones that set tf.
	 */
	public DataModelDic(String pos, String definition, String synonym,
			String antonym, boolean tf) {
		super();
		this.pos = pos;
		this.definition = definition;
		this.synonym = synonym;
		this.antonym = antonym;
		this.tf = tf;
	}
	
	
	/**
	 * Leaves every field at its default: null Strings, _id 0 and tf false. Callers fill the fields
	 * afterwards through the setters.
	 */
	public DataModelDic() {
		super();
		this.word = null;
	}

	/**
	 * This constructor is told apart from the other four-argument one by its types. A String first
	 * and a boolean last select this one. An int first selects the id/word/meaning/pos form.
	 */
	public DataModelDic(String word, String sentence, String pos, boolean tf) {
		super();
		this.word = word;
		this.sentence = sentence;
		this.pos = pos;
		this.tf = tf;
	}

	/**
	 * The argument order is word, meaning, pos, sentence, while the body assigns pos before
	 * meaning. Callers must follow the parameter order. tf stays false.
	 */
	public DataModelDic(int _id, String word, String meaning, String pos,
			String sentence) {
		super();
		this._id = _id;
		this.word = word;
		this.pos = pos;
		this.meaning = meaning;
		this.sentence = sentence;

	}

	/**
	 * Like the five-argument form but without sentence, which stays null.
	 */
	public DataModelDic(int _id, String word, String meaning, String pos) {
		super();
		this._id = _id;
		this.word = word;
		this.pos = pos;
		this.meaning = meaning;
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

	public String getPos() {
		return pos;
	}

	public void setPos(String pos) {
		this.pos = pos;
	}

	public String getMeaning() {
		return meaning;
	}

	public void setMeaning(String meaning) {
		this.meaning = meaning;
	}

	public String getPhonetics() {
		return phonetics;
	}

	public void setPhonetics(String phonetics) {
		this.phonetics = phonetics;
	}

	public String getSentence() {
		return sentence;
	}

	public void setSentence(String sentence) {
		this.sentence = sentence;
	}

	public String getSynonym() {
		return synonym;
	}

	public void setSynonym(String synonym) {
		this.synonym = synonym;
	}

	public String getAntonym() {
		return antonym;
	}

	public void setAntonym(String antonym) {
		this.antonym = antonym;
	}

	public String getDefinition() {
		return definition;
	}

	public void setDefinition(String definition) {
		this.definition = definition;
	}

	public boolean getTf() {
		return tf;
	}

	public void setTf(boolean tf) {
		this.tf = tf;
	}

}
