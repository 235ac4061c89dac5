/*
 * Holds app-wide puzzle defaults as mutable statics: ad switches, a leaderboard toggle, hint
 * counts and app-rating thresholds. None are final, so any code can change them for the whole
 * process.
 */
package com.mirefen.dictionary.englishdictionary.Extra.puzzle.puzzl;

public class Config {
    public static boolean enableBannerAd = true;
    public static boolean enableInterstitialAd = true;
    public static boolean enableLeaderboardsAndAchievements = false;


    public static int defaultHintCount = 10;
    public static int hintRewardCount = 5;

    public static int numberOfTimesAppShouldOpenBeforeAppRate = 3;
    public static int daysBeforeAskingForAppRate = 3;
}
