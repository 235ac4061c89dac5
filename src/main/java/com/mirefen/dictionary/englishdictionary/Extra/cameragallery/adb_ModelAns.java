package com.mirefen.dictionary.englishdictionary.Extra.cameragallery;

/**
 * The translation service's answer. op is the translation as the service gives it, a JSON string
 * with its quote marks, which the caller strips.
 */
public class adb_ModelAns {

    String op;

    public adb_ModelAns(String op) {
        this.op = op;
    }

    public String getOp() {
        return op;
    }

    @Override
    public String toString() {
        return "adb_ModelAns{op=" + op + "}";
    }
}
