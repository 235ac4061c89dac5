package com.mirefen.dictionary.englishdictionary.Extra.cameragallery;

// SKELETON: to be written for real by the translator-page work.
public class adb_ModelAns {
    public String getOp() {
        return null;
    }
}
