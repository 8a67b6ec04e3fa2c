/*
 * Drives the timed word game through Robolectric, from WordFinder2 through GameOverActivity to the
 * leaderboard screens. Tiles are tapped through the board's child views, and results are read from
 * the screen, from toasts and from WordGame's static word and score. spell() overwrites first-row
 * cells so that a test controls the letters whatever was dealt. The leaderboard tests fill a
 * LeaderboardDao before building the screens that list it.
 */
package com.tormetec;

import static com.tormetec.StartAndMenuTest.next;
import static com.tormetec.StartAndMenuTest.nextClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TabHost;
import android.widget.TextView;

import com.tormetec.game.Cell;
import com.tormetec.game.LetterTile;
import com.tormetec.state.WordGame;
import com.tormetec.storage.LeaderboardDao;
import com.tormetec.ui.GameBoardView;
import com.tormetec.wordaholic.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TimedGameTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * WordGame keeps the word and score in static fields that the activities read. Clearing them
	 * here starts each test from an empty word and a zero score, not from what the previous test
	 * left.
	 */
	@Before
	public void freshGame() {
		WordGame.clearWord();
		WordGame.resetGame();
	}

	/**
	 * setup() runs create, start and resume before returning, so the views are ready to click.
	 * timer is the game length in milliseconds.
	 */
	private ActivityController<WordFinder2> game(String difficulty, int timer) {
		Intent intent = new Intent(context, WordFinder2.class).putExtra("timerValue", timer)
				.putExtra("difficulty", difficulty);
		return Robolectric.buildActivity(WordFinder2.class, intent).setup();
	}

	/** Puts the word's letters in the first row and taps them in order. */
	static void spell(GameBoardView board, String word) {
		// Only the first row is used, so a word longer than five letters runs past the row's five
		// cells. Each character must be an uppercase letter with a TILE_ constant, or valueOf
		// throws. Child index col is grid[0][col], because children are ordered row by row (index
		// row * 5 + col).
		for (int col = 0; col < word.length(); col++) {
			board.board.getGrid()[0][col] = new Cell(LetterTile.valueOf("TILE_" + word.charAt(col)), 0, 0, 0, col);
			board.getChildAt(col).performClick();
		}
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	@Test
	public void tappingAdjacentTilesBuildsTheWordAndSubmitScoresIt() {
		WordFinder2 finder = game("Normal", 120000).get();
		GameBoardView board = finder.findViewById(R.id.gameboard);
		assertEquals(25, board.getChildCount());
		spell(board, "CA");
		board.getChildAt(3).performClick(); // two columns away
		board.getChildAt(0).performClick(); // already in the word
		assertEquals("CA", text(finder.getWindow().getDecorView(), R.id.wordInProgress));
		// Child 7 below is this cell, since 1 * 5 + 2 is 7.
		board.board.getGrid()[1][2] = new Cell(LetterTile.TILE_T, 0, 0, 1, 2);
		board.getChildAt(7).performClick(); // diagonal neighbour of the A
		assertEquals("CAT", WordGame.getWord());

		// The old cell is kept to check that submitting swaps each used cell for a new, unselected
		// object rather than only deselecting it.
		Cell used = board.board.getGrid()[1][2];
		finder.findViewById(R.id.submitButton).performClick();
		assertEquals("5", text(finder.getWindow().getDecorView(), R.id.pointsTracker));
		assertEquals("5 points!", ShadowToast.getTextOfLatestToast());
		assertEquals(5, WordGame.getScore());
		assertNotSame(used, board.board.getGrid()[1][2]);
		assertFalse(board.board.getGrid()[1][2].isSelected());
		assertEquals("", text(finder.getWindow().getDecorView(), R.id.wordInProgress));
		assertEquals("", WordGame.getWord());
	}

	@Test
	public void everyFifthWordChangesTheBackgroundAndAddsFifteenSeconds() {
		WordFinder2 finder = game("Normal", 120000).get();
		GameBoardView board = finder.findViewById(R.id.gameboard);
		View layout = finder.findViewById(R.id.thegamelayout);
		Drawable background = layout.getBackground();
		for (int i = 0; i < 4; i++) {
			spell(board, "DOG");
			finder.findViewById(R.id.submitButton).performClick();
		}
		assertFalse(ShadowToast.showedToast("5 words completed! 15 bonus seconds!"));
		// No looper time passes between this read and the fifth submit, so timeLeft grows by
		// exactly the 15000 ms bonus. The first four words earned no bonus and no toast.
		long before = finder.timeLeft;
		spell(board, "DOG");
		finder.findViewById(R.id.submitButton).performClick();
		assertEquals(before + 15000, finder.timeLeft);
		assertTrue(ShadowToast.showedToast("5 words completed! 15 bonus seconds!"));
		assertNotSame(background.getConstantState(), layout.getBackground().getConstantState());
		assertEquals(5 * 5, WordGame.getScore());
		assertEquals(5, WordGame.getWordCount());
	}

	@Test
	public void aWordNotInTheDictionaryIsRefusedAndAnEmptySubmitSaysNothing() {
		WordFinder2 finder = game("Normal", 120000).get();
		GameBoardView board = finder.findViewById(R.id.gameboard);
		finder.findViewById(R.id.submitButton).performClick();
		assertNull(ShadowToast.getLatestToast());

		// XQZ is refused: the phone vibrates for 200 ms, and the cells are deselected but not
		// replaced, so grid[0][0] still holds the X. The word and the score stay empty.
		spell(board, "XQZ");
		finder.findViewById(R.id.submitButton).performClick();
		assertEquals("XQZ is not a word", ShadowToast.getTextOfLatestToast());
		assertEquals(200, shadowOf((Vibrator) finder.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertFalse(board.board.getGrid()[0][0].isSelected());
		assertEquals(LetterTile.TILE_X, board.board.getGrid()[0][0].getTile());
		assertEquals(0, WordGame.getScore());
		assertEquals("", WordGame.getWord());
	}

	@Test
	public void aTurkishDeviceStillFindsTheITilesImageAndWordsWithAnI() {
		Locale locale = Locale.getDefault();
		Locale.setDefault(new Locale("tr", "TR"));
		try {
			assertEquals("gfx/hex_i_selected.png", LetterTile.TILE_I.getSelectedImagePath());
			WordFinder2 finder = game("Normal", 120000).get();
			spell((GameBoardView) finder.findViewById(R.id.gameboard), "MILK");
			finder.findViewById(R.id.submitButton).performClick();
			assertEquals(10, WordGame.getScore());
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void clearDeselectsAndShuffleMovesTheSameLetters() {
		WordFinder2 finder = game("Normal", 120000).get();
		GameBoardView board = finder.findViewById(R.id.gameboard);
		spell(board, "CAT");
		finder.findViewById(R.id.undoButton).performClick();
		assertFalse(board.board.getGrid()[0][0].isSelected());
		assertEquals("", WordGame.getWord());

		spell(board, "DO");
		// Letters are compared as sorted lists, so shuffle passes as long as it only moves tiles.
		// Each cell's row and column must then match its new place in the grid, and the half-built
		// word DO is dropped.
		List<LetterTile> before = letters(board.board.getGrid());
		finder.findViewById(R.id.shuffleButton).performClick();
		Cell[][] grid = board.board.getGrid();
		assertEquals(before, letters(grid));
		for (int row = 0; row < 5; row++) {
			for (int col = 0; col < 5; col++) {
				assertEquals(row, grid[row][col].getRow());
				assertEquals(col, grid[row][col].getCol());
			}
		}
		assertEquals("", WordGame.getWord());
	}

	private static List<LetterTile> letters(Cell[][] grid) {
		List<LetterTile> letters = new ArrayList<LetterTile>();
		for (Cell[] row : grid) {
			for (Cell cell : row) {
				letters.add(cell.getTile());
			}
		}
		Collections.sort(letters);
		return letters;
	}

	@Test
	public void timerCountsDownResumesAfterAPauseAndEndsInGameOver() {
		ActivityController<WordFinder2> controller = game("Chaos", 30000);
		WordFinder2 finder = controller.get();
		// A Chaos game of 30000 ms is used here. After 5.5 s of looper time, 24.5 s remain, shown
		// as 00:24. While paused, 60 s pass without the game ending. After resume, 3 more seconds
		// show 00:21, so the countdown kept its remaining time. The last 25 s run past zero, which
		// starts GameOverActivity with the same difficulty and finishes the game.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
		assertEquals("00:24", text(finder.getWindow().getDecorView(), R.id.timer));
		controller.pause();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertNull(next(finder));
		controller.resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals("00:21", text(finder.getWindow().getDecorView(), R.id.timer));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
		Intent over = next(finder);
		assertEquals(GameOverActivity.class, shadowOf(over).getIntentClass());
		assertEquals("Chaos", over.getStringExtra("difficulty"));
		assertTrue(finder.isFinishing());
	}

	@Test
	public void volumeKeysChangeTheMusicAndSaveItForTheNextGame() {
		WordFinder2 finder = game("Normal", 120000).get();
		AudioManager audio = (AudioManager) finder.getSystemService(Context.AUDIO_SERVICE);
		// Starting a game leaves the music stream at 10. Volume down lowers it to 9 and saves 9 as
		// StreamVolume. The stream is then set to 3 by hand, and building a second game puts it
		// back to the saved 9.
		assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		finder.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(9, context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getInt("StreamVolume", -1));
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
		game("Normal", 120000);
		assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void timerShowsMinutesAndSeconds() {
		WordFinder2 finder = game("Normal", 120000).get();
		TextView view = new TextView(finder);
		// This timer is built directly over a bare TextView. onTick formats the milliseconds left
		// as mm:ss, so 75000 ms (75 s) shows 01:15. It also stores the milliseconds in the
		// activity's timeLeft.
		GameCountdownTimer timer = new GameCountdownTimer(finder, 1000, view, "Normal");
		timer.onTick(75000);
		assertEquals("01:15", view.getText().toString());
		timer.onTick(5000);
		assertEquals("00:05", view.getText().toString());
		assertEquals(5000, finder.timeLeft);
	}

	/**
	 * Only the difficulty is passed; the score shown comes from WordGame's static state.
	 */
	private GameOverActivity gameOver(String difficulty) {
		Intent intent = new Intent(context, GameOverActivity.class).putExtra("difficulty", difficulty);
		return Robolectric.buildActivity(GameOverActivity.class, intent).setup().get();
	}

	static String cell(TableLayout table, int row, int col) {
		// Assumes each table child is a TableRow whose cells are TextViews. In the tests below,
		// column 0 holds the name and column 2 the score.
		return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(col)).getText().toString();
	}

	@Test
	public void aTopScoreAsksForANameAndIsStoredOnThePhone() {
		SharedPreferences prefs = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
		prefs.edit().putString("userName", "Ann").commit();
		// Committing the single letter Q scores 10. That beats an empty local table, so the name
		// dialog opens, prefilled with the saved userName.
		WordGame.addLetter(LetterTile.TILE_Q);
		WordGame.commitWord();
		GameOverActivity over = gameOver("Normal");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		EditText name = (EditText) shadowOf(dialog).getView();
		assertEquals("Ann", name.getText().toString());
		name.setText("Bob");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// idle() runs what the dialog's click left on the main looper before the table is read.
		// After that, the score is stored under the new name, the name is saved, and WordGame's
		// score is back to 0.
		shadowOf(Looper.getMainLooper()).idle();

		TableLayout table = over.findViewById(R.id.leaderBoardTable);
		assertEquals(1, table.getChildCount());
		assertEquals("Bob", cell(table, 0, 0));
		assertEquals("10", cell(table, 0, 2));
		assertEquals("Bob", prefs.getString("userName", ""));
		assertEquals("Game Over! You Scored: 10 points", ShadowToast.getTextOfLatestToast());
		assertEquals(0, WordGame.getScore());
	}

	@Test
	public void aZeroScoreShowsTheTableAndReplayAndMenuNavigate() {
		LeaderboardDao dao = new LeaderboardDao(context);
		dao.prepare();
		dao.addScore("Lightning", 30, "Cy");
		// A score of 0 never counts as a high score, so no dialog opens and the table simply lists
		// the stored Lightning entry.
		GameOverActivity over = gameOver("Lightning");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Cy", cell((TableLayout) over.findViewById(R.id.leaderBoardTable), 0, 0));
		assertEquals("Game Over! You Scored: 0 points", ShadowToast.getTextOfLatestToast());

		View replay = over.findViewById(R.id.replayButton);
		assertEquals(View.VISIBLE, replay.getVisibility());
		replay.performClick();
		// Replay restarts WordFinder2 with the difficulty's game length, 60000 ms for Lightning
		// and 3000000 ms for baby, and hides the replay button.
		Intent again = next(over);
		assertEquals(WordFinder2.class, shadowOf(again).getIntentClass());
		assertEquals(60000, again.getIntExtra("timerValue", 0));
		assertEquals("Lightning", again.getStringExtra("difficulty"));
		assertEquals(View.INVISIBLE, replay.getVisibility());

		gameOver("Lightning").findViewById(R.id.backButton).performClick();
		assertEquals(WordFinderMenu.class, nextClass(over));

		over = gameOver("baby");
		over.findViewById(R.id.replayButton).performClick();
		again = next(over);
		assertEquals(3000000, again.getIntExtra("timerValue", 0));
		assertEquals("baby", again.getStringExtra("difficulty"));
	}

	/** Checks each tab's label and activity, in order: label, class, label, class... */
	static void assertTabs(TabHost host, Object... tabs) {
		// Pairs are counted as tabs.length / 2, so a trailing odd argument is ignored. Each tab is
		// selected first because the shadow reports only the current spec, and looking up its tag
		// must give back that same spec.
		for (int i = 0; i < tabs.length / 2; i++) {
			host.setCurrentTab(i);
			TabHost.TabSpec spec = shadowOf(host).getCurrentTabSpec();
			assertEquals(tabs[2 * i], shadowOf(spec).getIndicatorLabel());
			assertEquals(((Class<?>) tabs[2 * i + 1]).getName(),
					shadowOf(spec).getContentAsIntent().getComponent().getClassName());
			assertSame(spec, shadowOf(host).getSpecByTag(spec.getTag()));
		}
	}

	@Test
	public void localLeaderboardTabsShowTheTopScoresAndLevelBests() {
		Intent tabs = new Intent(context, LeaderBoardTabManager.class).putExtra("TAB_ID", 2);
		TabHost host = Robolectric.buildActivity(LeaderBoardTabManager.class, tabs).setup().get()
				.findViewById(android.R.id.tabhost);
		assertEquals(2, host.getCurrentTab());
		assertTabs(host, "Normal", LeaderBoardActivity.class, "Lightning", LeaderBoardActivityLightning.class,
				"Chaos", LeaderBoardActivityChaos.class, "Arcade", LeaderBoardActivityArcade.class);

		LeaderboardDao dao = new LeaderboardDao(context);
		dao.prepare();
		for (int score = 1; score <= 11; score++) {
			dao.addScore("Chaos", score * 10, "P" + score);
		}
		dao.addScore("Normal", 500, "N");
		TableLayout table = Robolectric.buildActivity(LeaderBoardActivityChaos.class).setup().get()
				.findViewById(R.id.leaderBoardTable);
		// Eleven Chaos scores from 10 to 110 give nine rows, highest first: P11 with 110 at the
		// top, down to 30 in row 8. The Normal entry of 500 does not appear.
		assertEquals(9, table.getChildCount());
		assertEquals("P11", cell(table, 0, 0));
		assertEquals("110", cell(table, 0, 2));
		assertEquals("30", cell(table, 8, 2));

		context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("Level_2_score", 40).commit();
		table = Robolectric.buildActivity(LeaderBoardActivityArcade.class).setup().get()
				.findViewById(R.id.leaderBoardTable);
		// The Arcade table has ten rows of level bests. Level 2, in row 1, shows the 40 saved as
		// Level_2_score, while row 0, which has no saved score, shows 0.
		assertEquals(10, table.getChildCount());
		assertEquals("Level 2", cell(table, 1, 0));
		assertEquals("40", cell(table, 1, 2));
		assertEquals("0", cell(table, 0, 2));
		assertNotEquals("0", cell(table, 1, 2));
	}
}
