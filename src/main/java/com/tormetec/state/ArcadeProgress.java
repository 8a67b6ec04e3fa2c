package com.tormetec.state;

/**
 * The arcade's current level and the count of words still to find at that level.
 */
public final class ArcadeProgress {
    private static int level = 1;
    private static int wordsToFind;

    private ArcadeProgress() {
    }

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    public static int getLevel() {
        return level;
    }

    public static void setWordsToFind(int count) {
        wordsToFind = count;
    }

    public static int getWordsToFind() {
        return wordsToFind;
    }

    public static void decrementWordsRemaining() {
        wordsToFind--;
    }
}
