/*
 * Robolectric tests of arcade mode: the level picker's lock icons and enabled rows, per-word
 * scoring multiplied by the level, the end-of-level dialog that unlocks the next level and keeps
 * the higher per-level score in preferences, and the level-ten summary that totals the level
 * scores. Each test builds the activity with the level helper, spells words on the board view and
 * taps submit. WordGame's static state is cleared before each test. Tests reach the last word by
 * forcing ArcadeProgress's remaining count to one after the activity is set up.
 */
package com.tormetec;

import static com.tormetec.StartAndMenuTest.next;
import static com.tormetec.TimedGameTest.spell;
import static com.tormetec.TimedGameTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tormetec.state.ArcadeProgress;
import com.tormetec.state.WordGame;
import com.tormetec.ui.GameBoardView;
import com.tormetec.wordaholic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArcadeTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * This is the preferences file the tests read and write for LevelUnlocked, the per-level
	 * scores and userName.
	 */
	private final SharedPreferences prefs = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

	/**
	 * WordGame keeps the word and score in static fields, so without this a previous test's points
	 * would add to the points asserted here.
	 */
	@Before
	public void freshGame() {
		WordGame.clearWord();
		WordGame.resetGame();
	}

	/**
	 * Levels are 1-based here but the extra is 0-based: level(context, 3) sends levelSelected 2,
	 * the same value the picker test shows for a tap on the third row.
	 */
	static WordFinderArcade level(Context context, int level) {
		Intent intent = new Intent(context, WordFinderArcade.class).putExtra("levelSelected", level - 1);
		return Robolectric.buildActivity(WordFinderArcade.class, intent).setup().get();
	}

	/** Spells the word on the arcade board and submits it. */
	static void submit(WordFinderArcade arcade, String word) {
		spell((GameBoardView) arcade.findViewById(R.id.gameboard), word);
		arcade.findViewById(R.id.submitButton).performClick();
	}

	@Test
	public void levelPickerLocksLevelsAboveTheUnlockedOneAndOpensTheLevelTapped() {
		// Three unlocked levels: rows 0 to 2 should show the unlock icon and be enabled, and rows
		// 3 to 9 should be locked and disabled.
		prefs.edit().putInt("LevelUnlocked", 3).commit();
		ModeSelector mode = Robolectric.buildActivity(ModeSelector.class).setup().get();
		mode.findViewById(R.id.arcadeMode).performClick();
		ListView levels = (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		ListAdapter adapter = levels.getAdapter();
		assertEquals(10, adapter.getCount());
		for (int position = 0; position < 10; position++) {
			View row = adapter.getView(position, null, levels);
			assertEquals("Level " + (position + 1), text(row, R.id.label));
			int icon = position < 3 ? R.drawable.unlock : R.drawable.lock;
			// Drawables loaded from the same resource share a ConstantState, so assertSame checks
			// which icon resource is shown without comparing pixels.
			assertSame(context.getDrawable(icon).getConstantState(),
					((ImageView) row.findViewById(R.id.icon)).getDrawable().getConstantState());
			assertEquals(position < 3, adapter.isEnabled(position));
		}
		// Tapping position 2, the third level, should start the arcade with levelSelected 2.
		levels.performItemClick(null, 2, 2);
		Intent game = next(mode);
		assertEquals(WordFinderArcade.class, shadowOf(game).getIntentClass());
		assertEquals(2, game.getIntExtra("levelSelected", -1));
	}

	@Test
	public void aWordScoresItsPointsTimesTheLevel() {
		// On level 3 the multiplier equals the level, and the target is LEVEL_3's 50 words.
		WordFinderArcade arcade = level(context, 3);
		View screen = arcade.getWindow().getDecorView();
		assertEquals("Multiplier: x3", text(screen, R.id.multiplier));
		assertEquals("Find: 50", text(screen, R.id.wordsToFind));
		// CAT is worth 5 letter points, so it scores 5 × 3 = 15, and the find count drops by one
		// to 49.
		submit(arcade, "CAT");
		assertEquals("Points: 15", text(screen, R.id.pointsTracker));
		assertEquals("Find: 49", text(screen, R.id.wordsToFind));
		assertEquals("Word Worth (5) * Multiplier (3) = 15 points!", ShadowToast.getTextOfLatestToast());

		// A non-word is rejected with a toast and leaves the remaining count at 49.
		submit(arcade, "XQZ");
		assertEquals("XQZ is not a word", ShadowToast.getTextOfLatestToast());
		assertEquals("Find: 49", text(screen, R.id.wordsToFind));
		// Undo should clear the half-spelled word and unselect its tiles; the assertion checks the
		// top-left cell.
		spell((GameBoardView) arcade.findViewById(R.id.gameboard), "DO");
		arcade.findViewById(R.id.undoButton).performClick();
		assertEquals("", WordGame.getWord());
		assertFalse(((GameBoardView) arcade.findViewById(R.id.gameboard)).board.getGrid()[0][0].isSelected());
	}

	@Test
	public void theLastWordUnlocksTheNextLevelAndKeepsTheBetterScore() {
		WordFinderArcade arcade = level(context, 3);
		// With one word left, the next valid submission finishes the level.
		ArcadeProgress.setWordsToFind(1);
		submit(arcade, "CAT");
		assertEquals(4, prefs.getInt("LevelUnlocked", -1));
		assertEquals(15, prefs.getInt("Level_3_score", 0));
		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Good Job! You scored 15 on level 3. Level 4 Unlocked! Your high score has been recorded!",
				shadowOf(done).getMessage().toString());
		// The positive button starts the next level, which shows multiplier 4 and LEVEL_4's 70
		// words.
		done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Intent nextLevel = next(arcade);
		assertEquals(WordFinderArcade.class, shadowOf(nextLevel).getIntentClass());
		View screen = Robolectric.buildActivity(WordFinderArcade.class, nextLevel).setup().get()
				.getWindow().getDecorView();
		assertEquals("Multiplier: x4", text(screen, R.id.multiplier));
		assertEquals("Find: 70", text(screen, R.id.wordsToFind));

		// Replaying level 3 with AT, which scores lower, keeps the unlock at 4 and the stored 15,
		// and the dialog says the score is not stored.
		arcade = level(context, 3);
		ArcadeProgress.setWordsToFind(1);
		submit(arcade, "AT");
		assertEquals(4, prefs.getInt("LevelUnlocked", -1));
		assertEquals(15, prefs.getInt("Level_3_score", 0));
		done = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(done).getMessage().toString().endsWith("Level 4 was already Unlocked! Your high score "
				+ "for this level was previously higher.  We will not store this score."));
		// The negative button returns to the mode screen.
		done.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertEquals(ModeSelector.class, shadowOf(next(arcade)).getIntentClass());
	}

	@Test
	public void afterLevelTenTheLevelScoresAreSummedAndShown() {
		// Levels 1 to 9 stored at 100 each make 900. CAT on level 10 scores 5 × 10 = 50, which
		// brings the total to 950.
		for (int level = 1; level < 10; level++) {
			prefs.edit().putInt("Level_" + level + "_score", 100).commit();
		}
		// The stored name pre-fills the dialog's text field.
		prefs.edit().putString("userName", "Ann").commit();
		WordFinderArcade arcade = level(context, 10);
		ArcadeProgress.setWordsToFind(1);
		submit(arcade, "CAT");
		assertEquals(50, prefs.getInt("Level_10_score", 0));
		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(done).getMessage().toString().contains("with a high score of 950!"));
		EditText name = (EditText) shadowOf(done).getView();
		assertEquals("Ann", name.getText().toString());
		// The edited name is saved to userName, and the negative button opens the personal
		// leaderboards on tab 3, Arcade.
		name.setText("Bea");
		done.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Intent tabs = next(arcade);
		assertEquals("Bea", prefs.getString("userName", ""));
		assertEquals(LeaderBoardTabManager.class, shadowOf(tabs).getIntentClass());
		assertEquals(3, tabs.getIntExtra("TAB_ID", -1));

		// A lower replay of level 10 keeps the stored 50, so the total stays 950.
		arcade = level(context, 10);
		ArcadeProgress.setWordsToFind(1);
		submit(arcade, "AT");
		assertEquals(50, prefs.getInt("Level_10_score", 0));
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.contains("with a high score of 950!"));
	}
}
