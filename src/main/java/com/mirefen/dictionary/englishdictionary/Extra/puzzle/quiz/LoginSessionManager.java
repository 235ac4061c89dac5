/*
 * Keeps the quiz login profile, the score and a data version in the private "QuizLogin"
 * preferences. createLoginSession writes every profile field at once, and createScoreSession later
 * replaces only the score. Every getter reads straight from the preferences and falls back to a
 * default when the key is missing.
 */
package com.mirefen.dictionary.englishdictionary.Extra.puzzle.quiz;

import android.content.Context;
import android.content.SharedPreferences;

public class LoginSessionManager {

    private static final String PREF_NAME = "QuizLogin";
    private static final String IS_LOGIN = "login_quiz";
    private static final String LOGIN_NAME = "login_name";
    private static final String LOGIN_EMAIL = "login_email";
    private static final String LOGIN_SCORE = "login_score";
    private static final String DATA_VERSION = "data_version";
    private SharedPreferences pref;
    /**
     * One editor is shared by all writers, and each commit saves its pending puts synchronously.
     */
    private SharedPreferences.Editor editor;
    private Context _context;
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    public LoginSessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void createLoginSession(LoginProfileDataModel profileDataModel) {
        editor.putBoolean(IS_LOGIN, profileDataModel.isLoginStatus());
        editor.putString(LOGIN_NAME, profileDataModel.getLogin_name());
        editor.putString(LOGIN_EMAIL, profileDataModel.getLogin_email());
        editor.putInt(LOGIN_SCORE, profileDataModel.getLogin_score());
        // The boolean result of commit is ignored.
        editor.commit();
    }

    public boolean isLogin() {
        return pref.getBoolean(IS_LOGIN, false);
    }

    public LoginProfileDataModel getLoginProfile() {
        return new LoginProfileDataModel(pref.getBoolean(IS_LOGIN, false), pref.getString(LOGIN_NAME, ""), pref.getString(LOGIN_EMAIL, ""), pref.getInt(LOGIN_SCORE, 0));
    }

    public void createScoreSession(int score) {
        // Shares the key that createLoginSession writes, so the later call wins.
        editor.putInt(LOGIN_SCORE, score);
        editor.commit();
    }

    public int getScoreCount() {
        return pref.getInt(LOGIN_SCORE, 0);
    }

    public void createDataVersionSession(int version) {
        editor.putInt(DATA_VERSION, version);
        editor.commit();
    }

    public int getDataVersionCode() {
        // Defaults to 1 when no version has been stored, so a fresh install reads 1.
        return pref.getInt(DATA_VERSION, 1);
    }
}
