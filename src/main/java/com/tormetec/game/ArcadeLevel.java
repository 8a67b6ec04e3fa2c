package com.tormetec.game;

/**
 * The arcade levels. The words to find rise by 20 per level from 10 to 170, then by 30 to reach
 * 200 at level 10.
 */
public enum ArcadeLevel {
    LEVEL_1("Level 1", 10),
    LEVEL_2("Level 2", 30),
    LEVEL_3("Level 3", 50),
    LEVEL_4("Level 4", 70),
    LEVEL_5("Level 5", 90),
    LEVEL_6("Level 6", 110),
    LEVEL_7("Level 7", 130),
    LEVEL_8("Level 8", 150),
    LEVEL_9("Level 9", 170),
    LEVEL_10("Level 10", 200),

    ;

    private ArcadeLevel(String label, int wordsToFind)
    {
        this.label = label;
        this.wordsToFind = wordsToFind;
    }

    // The label for this level.
    private String label;
    // Words to find on this level.
    private int wordsToFind;

    public int getWordsToFind()
    {
        return wordsToFind;
    }
}
