/*
 * Robolectric tests of the start-up and navigation screens: the splash screen's dictionary load
 * and its timed move to the menu, each menu button, the back and volume keys, the mode picker, and
 * the difficulty buttons with the timer and name each passes to the timed game. The static helpers
 * next and nextClass are shared with the other test classes. Each one runs pending main-looper
 * work and then takes the next started intent, so every call consumes one started activity.
 */
package com.tormetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.tormetec.dict.DictionaryLoader;
import com.tormetec.wordaholic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartAndMenuTest {

	/**
	 * Idling first lets posted work start its activity before the queue is read; the result is
	 * null when nothing was started.
	 */
	static Intent next(Activity activity) {
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	static Class<?> nextClass(Activity activity) {
		Intent intent = next(activity);
		// A null result lets callers assert that no activity was started.
		return intent == null ? null : shadowOf(intent).getIntentClass();
	}

	@Test
	public void splashLoadsTheDictionaryAndOpensTheMenu() throws Exception {
		// Clears the static dictionary so that one left by another test is not reused; isWord
		// takes upper-case words as the board builds them.
		DictionaryLoader.setDictionary(null);
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		assertTrue(DictionaryLoader.getDictionary(splash).isWord("HOUSE"));
		assertFalse(DictionaryLoader.getDictionary(splash).isWord("HOUSEX"));
		// The sleep gives the splash screen's timed step a chance to run before nextClass idles
		// the looper; the menu should then be started and the splash screen finishing.
		Thread.sleep(3500);
		assertEquals(WordFinderMenu.class, nextClass(splash));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		WordFinderMenu menu = Robolectric.buildActivity(WordFinderMenu.class).setup().get();
		menu.findViewById(R.id.startButton).performClick();
		assertEquals(ModeSelector.class, nextClass(menu));
		menu.findViewById(R.id.personalLeaderButton).performClick();
		assertEquals(LeaderBoardTabManager.class, nextClass(menu));
		menu.findViewById(R.id.oleaderboardButton).performClick();
		assertEquals(OnlineLeaderBoardTabManager.class, nextClass(menu));

		menu.findViewById(R.id.helpButton).performClick();
		AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(help.isShowing());
		TextView rules = (TextView) shadowOf(help).getView();
		// The help text must state the adjacency rule that GameBoardView.onClick enforces.
		assertTrue(rules.getText().toString().contains("adjacent to the previous selection"));

		// Quit moves the task to the back instead of finishing the menu.
		menu.findViewById(R.id.quitButton).performClick();
		assertTrue(shadowOf(menu).isTaskMovedToBack());
		assertFalse(menu.isFinishing());
	}

	@Test
	public void backMovesTheMenuToTheBackAndVolumeKeysChangeTheMusic() {
		WordFinderMenu menu = Robolectric.buildActivity(WordFinderMenu.class).setup().get();
		menu.onBackPressed();
		assertTrue(shadowOf(menu).isTaskMovedToBack());

		AudioManager audio = (AudioManager) menu.getSystemService(Context.AUDIO_SERVICE);
		// The volume starts at 5: one up press gives 6 and two down presses give 4, one step per
		// key on the music stream.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		menu.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		menu.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		menu.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void modeScreenOpensDifficultiesAndTheLevelPicker() {
		ModeSelector mode = Robolectric.buildActivity(ModeSelector.class).setup().get();
		mode.findViewById(R.id.timedMode).performClick();
		assertEquals(DifficultySelector.class, nextClass(mode));

		mode.findViewById(R.id.arcadeMode).performClick();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		ListView levels = (ListView) shadowOf(picker).getView();
		assertEquals(10, levels.getAdapter().getCount());
		// No LevelUnlocked value is stored in this test, so only level 1 is enabled.
		assertTrue(levels.getAdapter().isEnabled(0));
		assertFalse(levels.getAdapter().isEnabled(1));

		mode.onBackPressed();
		assertEquals(WordFinderMenu.class, nextClass(mode));
	}

	@Test
	public void difficultyButtonsStartTheTimedGameWithTheirTimers() {
		DifficultySelector selector = Robolectric.buildActivity(DifficultySelector.class).setup().get();
		int[] buttons = {R.id.babyMode, R.id.normalMode, R.id.lightningMode, R.id.chaosMode};
		// The timers and names pair by index with the buttons, and each click must start
		// WordFinder2 carrying both extras.
		int[] timers = {3000000, 120000, 60000, 30000};
		String[] names = {"baby", "Normal", "Lightning", "Chaos"};
		for (int i = 0; i < buttons.length; i++) {
			selector.findViewById(buttons[i]).performClick();
			Intent game = next(selector);
			assertEquals(WordFinder2.class, shadowOf(game).getIntentClass());
			assertEquals(timers[i], game.getIntExtra("timerValue", 0));
			assertEquals(names[i], game.getStringExtra("difficulty"));
		}
		// Back leads to the mode screen. That is the only activity started, so the following next
		// returns null.
		selector.onBackPressed();
		assertEquals(ModeSelector.class, nextClass(selector));
		assertNull(next(selector));
	}
}
