package com.mirefen.dictionary.englishdictionary.Extra.puzzle.puzzl;

/**
 * DIFFICULTY_ values are level ids, not grid sizes; the matching _SIZE constant gives the side
 * length. The ids are not in size order: EXTREMELY_EASY is 8 while VERY_EASY is 0.
 */
public class GameConstants{

    public final static int DIFFICULTY_EXTREMELY_EASY = 8;// 5X5 grid
    public final static int DIFFICULTY_VERY_EASY = 0;// 6X6 grid
    public final static int DIFFICULTY_EASY = 1;// 8X8 grid
    public final static int DIFFICULTY_MEDIUM = 2;// 10X10 grid
    /**
     * DEFAULT and DIFFICULT are both 3. They cannot appear as separate case labels in one switch,
     * and comparing against either one matches both.
     */
    public final static int DIFFICULTY_DEFAULT = 3;// 11X11 grid
    public final static int DIFFICULTY_DIFFICULT = 3;// 11X11 grid
    public final static int DIFFICULTY_VERY_DIFFICULT = 4;// 14X14 grid
    public final static int DIFFICULTY_EXCESSIVELY_DIFFICULT = 5;// 16X16 grid
    public final static int DIFFICULTY_EXTREMELY_DIFFICULT = 6;// 18X18 grid
    public final static int DIFFICULTY_SUPREMEMELY_DIFFICULT = 7;// 20X20 grid

        public final static int DIFFICULTY_EXTREMELY_EASY_SIZE = 5;// 5X5 grid
        public final static int DIFFICULTY_VERY_EASY_SIZE = 6;// 6X6 grid
        public final static int DIFFICULTY_EASY_SIZE = 8;// 8X8 grid
        public final static int DIFFICULTY_MEDIUM_SIZE = 10;// 10X10 grid
        public final static int DIFFICULTY_DIFFICULT_SIZE = 11;// 11X11 grid
        public final static int DIFFICULTY_VERY_DIFFICULT_SIZE = 14;// 14X14 grid
        public final static int DIFFICULTY_EXCESSIVELY_DIFFICULT_SIZE = 16;// 16X16 grid
        public final static int DIFFICULTY_EXTREMELY_DIFFICULT_SIZE = 18;// 18X18 grid
        public final static int DIFFICULTY_SUPREMELY_DIFFICULT_SIZE = 20;// 20X20 grid

    public final static String SELECTED_DIFFICULTY = "selectedDifficulty";
    public final static String TIME_ATTACK = "time_limited";
    public final static String MISSING_LETTER = "missing_letter";
    public final static String DEFAULT_TIME_LIMIT = "no_time_limit";


}
