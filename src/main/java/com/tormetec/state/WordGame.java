package com.tormetec.state;

import com.tormetec.game.LetterTile;

/**
 * The word being built on the board and the game's score, shared by the whole program.
 */
public final class WordGame {
    private static final StringBuilder word = new StringBuilder();
    // The letter points of the word being built.
    private static int wordScore;
    private static int score;
    private static int wordCount;

    private WordGame() {
    }

    public static void addLetter(LetterTile tile) {
        word.append(tile.getLetter());
        wordScore += tile.getPoints();
    }

    public static void clearWord() {
        word.setLength(0);
        wordScore = 0;
    }

    public static String getWord() {
        return word.toString();
    }

    public static int getWordScore() {
        return wordScore;
    }

    /**
     * Adds the word's points to the score and counts the word.
     */
    public static void commitWord() {
        score += wordScore;
        wordCount++;
    }

    public static int getWordCount() {
        return wordCount;
    }

    public static int getScore() {
        return score;
    }

    /**
     * Score and word count back to zero.
     */
    public static void resetGame() {
        score = 0;
        wordCount = 0;
    }
}
