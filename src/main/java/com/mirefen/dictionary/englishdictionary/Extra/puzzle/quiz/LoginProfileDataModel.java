/*
 * Holds one quiz login profile: whether the user is logged in, their name, email and score.
 * LoginSessionManager writes each field to preferences and rebuilds a profile from them. Missing
 * values come back as false, "", "" and 0.
 */
package com.mirefen.dictionary.englishdictionary.Extra.puzzle.quiz;

public class LoginProfileDataModel {
    /**
     * Stored under the login_quiz preference key.
     */
    private boolean LoginStatus;
    private String login_name;
    private String login_email;
    /**
     * The same value that createScoreSession overwrites.
     */
    private int login_score;

    public LoginProfileDataModel(boolean status, String name, String email, int score) {
        this.LoginStatus = status;
        this.login_name = name;
        this.login_email = email;
        this.login_score = score;
    }

    public boolean isLoginStatus() {
        return LoginStatus;
    }

    public void setLoginStatus(boolean loginStatus) {
        LoginStatus = loginStatus;
    }

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public String getLogin_email() {
        return login_email;
    }

    public void setLogin_email(String login_email) {
        this.login_email = login_email;
    }

    public int getLogin_score() {
        return login_score;
    }

    public void setLogin_score(int login_score) {
        this.login_score = login_score;
    }
}
