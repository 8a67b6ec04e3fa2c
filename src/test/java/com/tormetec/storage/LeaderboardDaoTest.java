/*
 * Checks LeaderboardDao against the Robolectric app's database: which scores count as high for a
 * difficulty, and that stored scores come back highest first through a second DAO.
 */
package com.tormetec.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardDaoTest {
	private LeaderboardDao dao;

	@Before
	public void prepare() {
		dao = new LeaderboardDao(RuntimeEnvironment.getApplication());
		dao.prepare();
	}

	@Test
	public void aScoreMustBeatTheNinthBestOfItsDifficulty() {
		assertFalse(dao.isHighScore(0, "Normal"));
		assertTrue(dao.isHighScore(1, "Normal"));
		for (int score = 10; score <= 100; score += 10) {
			dao.addScore("Normal", score, "P" + score);
		}
		// With ten Normal scores from 10 to 100, the ninth best is 20, so 20 is not a high score
		// and 21 is. Chaos is counted separately.
		assertFalse(dao.isHighScore(20, "Normal"));
		assertTrue(dao.isHighScore(21, "Normal"));
		assertTrue(dao.isHighScore(1, "Chaos"));
	}

	@Test
	public void topScoresComeHighestFirstAndSurviveAnotherPrepare() {
		dao.addScore("Chaos", 5, "low");
		dao.addScore("Chaos", 50, "high");
		dao.addScore("Normal", 500, "other");
		// A second DAO over the same application, prepared again, still reads the stored rows, and
		// only the Chaos entries come back.
		LeaderboardDao reopened = new LeaderboardDao(RuntimeEnvironment.getApplication());
		reopened.prepare();
		List<?> scores = reopened.getTopScores("Chaos");
		assertEquals(2, scores.size());
		assertEquals("high", ((ScoreEntry) scores.get(0)).getName());
		assertEquals(50, ((ScoreEntry) scores.get(0)).getScore());
		assertEquals("low", ((ScoreEntry) scores.get(1)).getName());
	}
}
