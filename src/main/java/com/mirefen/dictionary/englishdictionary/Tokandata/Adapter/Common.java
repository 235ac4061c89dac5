package com.mirefen.dictionary.englishdictionary.Tokandata.Adapter;

import com.pesonal.adsdk.MoreApp_Data;

import java.util.List;

/**
 * Data shared between the start and exit screens.
 */
public class Common {
    /** The "more apps" list, filled from the ad service by the screens that show it first. */
    public static List<MoreApp_Data> moredata;
}
