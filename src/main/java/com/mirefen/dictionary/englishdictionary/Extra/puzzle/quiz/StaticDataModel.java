/*
 * Holds quiz settings and results as static fields shared by every class in the app process; they
 * keep their values only while that process lives.
 */
package com.mirefen.dictionary.englishdictionary.Extra.puzzle.quiz;

import java.util.ArrayList;

public class StaticDataModel {
    /**
     * Boxed Boolean fields start as null, not false, until assigned; the int fields start at 0.
     */
    public static Boolean buyThisApp;
    public static Boolean functionLock;
    public static int timeMin;
    public static int questionsNo;
    public static String categoryID;
    public static String categoryName;
    public static String interstitialID;
    public static String shareAppLink;
    public static String facebookLink;
    public static ArrayList<QuestionDataModel> questionList;
    public static int CompletionQuestion;
    public static String CompletionTime;
    public static int CompletionCorrectAnswerCount;
    public static int launchMode;
    public static boolean isTablet;
}
