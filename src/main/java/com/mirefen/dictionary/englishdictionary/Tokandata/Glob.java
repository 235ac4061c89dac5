/*
 * Holds fixed app details as public static fields: a display name, store, developer-page, privacy
 * and service addresses, and a numeric app id.
 */
package com.mirefen.dictionary.englishdictionary.Tokandata;

public class Glob {

    public static String app_name = "You Dictionary Offline - English Hindi Dictionary";
    public static String app_link = "https://play.google.com/store/apps/details?id=com.example.sampleapp";
    public static String acc_link = "https://play.google.com/store/apps/developer?id=Sample+Studio";
    public static String privacy_link = "https://privacy.example/";
    public static String GSM_link = "http://service.example/api/storeGCM/app";
    public static int appID = 1666;
}
