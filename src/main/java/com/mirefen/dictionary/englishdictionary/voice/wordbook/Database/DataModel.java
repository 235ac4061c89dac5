/*
 * Holds one record of word data as mutable fields, which callers read and change through paired
 * getters and setters. Each constructor fills a different subset of fields. Every String field a
 * constructor skips stays null, and the tf flag starts false because no constructor sets it. Code
 * reading a field must therefore allow for null unless it knows which constructor built the
 * object.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook.Database;

public class DataModel {

	private int _id;
	private String word = null;
	private String meaning = null;
	private String category = null;
	private String categoryTwo = null;
	private String imgLocation = null;
	private String sentence = null;
	private String scientificName = null;
	private String searchTag = null;
	private String haveImage = null;
	
	/**
	 * No constructor assigns this flag, so a new instance reads false until setTf is called.
	 */
	private boolean tf;

	/**
	 * Sets all ten data fields. The parameter list puts sentence before imgLocation, unlike the
	 * field order, so positional arguments must follow the signature and not the field list.
	 */
	public DataModel(int _id, String word, String meaning, String category,
			String categoryTwo, String sentence, String imgLocation,
			String scientificName, String searchTag, String haveImage) {
		super();
		this._id = _id;
		this.word = word;
		this.meaning = meaning;
		this.category = category;
		this.categoryTwo = categoryTwo;
		this.sentence = sentence;
		this.imgLocation = imgLocation;
		this.scientificName = scientificName;
		this.searchTag = searchTag;
		this.haveImage = haveImage;
	}
	
	/**
	 * Leaves category, categoryTwo, sentence, searchTag and haveImage null.
	 */
	public DataModel(int _id, String word, String meaning, String imgLocation,
			String scientificName) {
		super();
		this._id = _id;
		this.word = word;
		this.meaning = meaning;
		this.imgLocation = imgLocation;
		this.scientificName = scientificName;
	}

	/**
	 * Sets only _id, word and meaning; every other String field stays null.
	 */
	public DataModel(int _id, String word, String meaning) {
		super();
		this._id = _id;
		this.word = word;
		this.meaning = meaning;
	}
	
	

	/**
	 * This is the only four-argument constructor, so any four-argument call lands here. It fills
	 * category, not word: new DataModel(1, "a", "b", "c") stores "a" as category, "b" as sentence
	 * and "c" as meaning, and leaves word null.
	 */
	public DataModel(int _id, String category, String sentence, String meaning) {
		super();
		this._id = _id;
		this.category = category;
		this.sentence = sentence;
		this.meaning = meaning;
	}

	/**
	 * Leaves word, meaning, sentence and scientificName null.
	 */
	public DataModel(int _id, String category, String categoryTwo,
			String imgLocation, String searchTag, String haveImage) {
		super();
		this._id = _id;
		this.category = category;
		this.categoryTwo = categoryTwo;
		this.imgLocation = imgLocation;
		this.searchTag = searchTag;
		this.haveImage = haveImage;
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

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getCategoryTwo() {
		return categoryTwo;
	}

	public void setCategoryTwo(String categoryTwo) {
		this.categoryTwo = categoryTwo;
	}

	public String getImgLocation() {
		return imgLocation;
	}

	public void setImgLocation(String imgLocation) {
		this.imgLocation = imgLocation;
	}

	public String getSentence() {
		return sentence;
	}

	public void setSentence(String sentence) {
		this.sentence = sentence;
	}

	public String getScientificName() {
		return scientificName;
	}

	public void setScientificName(String scientificName) {
		this.scientificName = scientificName;
	}

	public String getSearchTag() {
		return searchTag;
	}

	public void setSearchTag(String searchTag) {
		this.searchTag = searchTag;
	}

	/**
	 * Kept as a String rather than a boolean; this class passes the value through without reading
	 * it.
	 */
	public String getHaveImage() {
		return haveImage;
	}

	public void setHaveImage(String haveImage) {
		this.haveImage = haveImage;
	}

	public boolean getTf() {
		return tf;
	}

	public void setTf(boolean tf) {
		this.tf = tf;
	}

}
