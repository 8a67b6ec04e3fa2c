/*
 * Pairs a leaderboard name with its score; LeaderboardDao.getTopScores builds one per row read.
 */
package com.tormetec.storage;

public final class ScoreEntry {
   private int score; 
   private String name;
   
   public ScoreEntry(int score, String name) {
       this.score = score;
       this.name = name;
   }
   
   public int getScore() {
       return score;
   }
   
   public String getName() {
       return name;
   }
}
