/*
 * Holds one quiz question: two ids, the question text and four answer strings, each with an
 * unchecked getter and setter. Question treats ans_a as the right answer and shuffles all four
 * into display slots.
 */
package com.mirefen.dictionary.englishdictionary.Extra.puzzle.quiz;

public class QuestionDataModel {

	private String qus_id;
	private String cat_id;
	private String question;
	/**
	 * Question matches tapped text against this value exactly, so it must equal the displayed
	 * answer text.
	 */
	private String ans_a;
	private String ans_b;
	private String ans_c;
	private String ans_d;

	public String getQus_id() {
		return qus_id;
	}

	public void setQus_id(String string) {
		qus_id = string;
	}

	public String getCat_id() {
		return cat_id;
	}

	public void setCat_id(String string) {
		cat_id = string;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String quest) {
		question = quest;
	}

	public String getAns_a() {
		return ans_a;
	}

	public void setAns_a(String q) {
		ans_a = q;
	}

	public String getAns_b() {
		return ans_b;
	}

	public void setAns_b(String q) {
		ans_b = q;
	}

	public String getAns_c() {
		return ans_c;
	}

	public void setAns_c(String q) {
		ans_c = q;
	}

	public String getAns_d() {
		return ans_d;
	}

	public void setAns_d(String q) {
		ans_d = q;
	}

}
