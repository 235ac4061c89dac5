/*
 * Stores the app's settings and counters in one private SharedPreferences file and exposes them as
 * typed getters and setters. The constructor opens the file and keeps one Editor that every setter
 * shares. Each setter stages a single value and commits it synchronously, so a getter called right
 * after sees the new value. Getters only read, and each falls back to a fixed default when its key
 * is absent, including after clearAll.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook.Database;

import android.content.Context;
import android.content.SharedPreferences;

public class SharPrefManager {
    SharedPreferences pref;
    /**
     * One editor is reused by every setter, so each commit also writes anything staged earlier
     * through this instance.
     */
    SharedPreferences.Editor editor;
    Context _context;

    // shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    /**
     * Getters read from this file name; a different name would make every getter return its
     * default.
     */
    private static final String PREF_NAME = "mypreferences";
    private static final String KEY_FRAGMENT = "myfragment";
    private static final String KEY_DICTIONARY = "dictionary";
    private static final String KEY_IMAGE_VIEW = "imageViewonoff";
    private static final String KEY_COUNTER = "counter";
    private static final String KEY_DICT_COUNTER = "dictCounter";
    private static final String KEY_MEMORY = "memory";
    private static final String KEY_CATAGORY = "catagory";
    private static final String KEY_CATAGORY_TWO = "catagoryTwo";
    private static final String KEY_AD_TRUE_FLASE = "adTf";
    private static final String KEY_OPEN_TF = "openTf";
    private static final String KEY_TF = "tf";
    private static final String KEY_NIGHT_MODE = "dayNight";
    private static final String KEY_VERSION = "version";


    public SharPrefManager(Context context){
        this._context = context;
        // Mode is MODE_PRIVATE, so only this app can read or write the file.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
        editor.commit();
    }

    public void setVersion(int x) {
        editor.putInt(KEY_VERSION, x);
        editor.commit();
    }

    public int getVersion() {
        // Returns 1 until setVersion has stored a value.
        return pref.getInt(KEY_VERSION, 1);
    }

    public void setFragment(boolean x){
        editor.putBoolean(KEY_FRAGMENT, x);
        editor.commit();
    }

    /**
     * Returns "yes" until setfirsttime runs, then "false"; the key "first" has no constant but is
     * still erased by clearAll.
     */
    public String getfirstime(){
        return pref.getString("first","yes");


    }
    public void setfirsttime(){
        editor.putString("first","false");
        editor.commit();
    }
    public boolean getFragment(){
        // Defaults to true, so this reads as on before any setFragment call.
        return pref.getBoolean(KEY_FRAGMENT,true);
    }


    public void setDictionary(boolean x){
        editor.putBoolean(KEY_DICTIONARY, x);
        editor.commit();
    }

    public boolean getDictionary(){
        return pref.getBoolean(KEY_DICTIONARY,true);
    }

    public void setYesNoPic(boolean x){
        editor.putBoolean(KEY_IMAGE_VIEW, x);
        editor.commit();
    }

    public boolean getYesNoPic(){
        return pref.getBoolean(KEY_IMAGE_VIEW,false);
    }


    public void setMemory(int x){
        editor.putInt(KEY_MEMORY, x);
        editor.commit();
    }

    public int getMemory(){
        // Integer values all default to 1 rather than 0 when unset.
        return pref.getInt(KEY_MEMORY,1);
    }

    public void setCounter(int x){
        editor.putInt(KEY_COUNTER, x);
        editor.commit();
    }

    public int getCounter(){
        return pref.getInt(KEY_COUNTER,1);
    }

    public void setDictCounter(int x){
        editor.putInt(KEY_DICT_COUNTER, x);
        editor.commit();
    }

    public int getDictCounter(){
        return pref.getInt(KEY_DICT_COUNTER,1);
    }

    public void setAdTf(boolean x){
        editor.putBoolean(KEY_AD_TRUE_FLASE, x);
        editor.commit();
    }

    public boolean getAdTf(){
        return pref.getBoolean(KEY_AD_TRUE_FLASE,true);
    }

    public void setOpenTf(boolean x){
        editor.putBoolean(KEY_OPEN_TF, x);
        editor.commit();
    }

    public boolean getOpenTf(){
        return pref.getBoolean(KEY_OPEN_TF,false);
    }

    public void setCatagory(String x){
        editor.putString(KEY_CATAGORY, x);
        editor.commit();
    }

    public String getCatagory(){
        // Unset category reads as "i".
        return pref.getString(KEY_CATAGORY,"i");
    }

    public void setCatagoryTwo(String x){
        editor.putString(KEY_CATAGORY_TWO, x);
        editor.commit();
    }

    public String getCatagoryTwo(){
        // Unset second category reads as "____".
        return pref.getString(KEY_CATAGORY_TWO,"____");
    }


    public void setTf(boolean x){
        editor.putBoolean(KEY_TF, x);
        editor.commit();
    }

    public boolean getTf(){
        // Boolean defaults differ per key: KEY_TF, KEY_OPEN_TF, KEY_IMAGE_VIEW and KEY_NIGHT_MODE
        // default false, others true.
        return pref.getBoolean(KEY_TF,false);
    }


    public void setNightMode(boolean nightMode) {
        editor.putBoolean(KEY_NIGHT_MODE, nightMode);
        editor.commit();
    }

    public boolean getNightMode() {
        return pref.getBoolean(KEY_NIGHT_MODE, false);
    }



    // clear all data in shared preferences
    public void clearAll(){
        // Removes every key on commit; for example, getCounter returns 1 and getfirstime returns
        // "yes" afterward.
        editor.clear();
        editor.commit();
    }

}
