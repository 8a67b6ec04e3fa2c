/*
 * Robolectric tests of the online leaderboard against a LeaderboardServer started for each test,
 * with the app pointed at it through the serverAddress preference. They check each mode's top-ten
 * table, the two error dialogs for a wrong path and for a refused connection, and the behaviour
 * with no active network. They also check that the game-over and level-ten flows submit scores
 * that then show up online. Assertions that follow a fetch first idle the main looper so that
 * queued work has run.
 */
package com.tormetec;

import static com.tormetec.ArcadeTest.level;
import static com.tormetec.ArcadeTest.submit;
import static com.tormetec.StartAndMenuTest.next;
import static com.tormetec.StartAndMenuTest.nextClass;
import static com.tormetec.TimedGameTest.assertTabs;
import static com.tormetec.TimedGameTest.cell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TextView;

import com.tormetec.game.LetterTile;
import com.tormetec.state.ArcadeProgress;
import com.tormetec.state.WordGame;
import com.tormetec.storage.LeaderboardDao;
import com.tormetec.wordaholic.R;

import java.net.ServerSocket;

import leaderboard.LeaderboardServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private LeaderboardServer server;

	@Before
	public void startServer() throws Exception {
		server = new LeaderboardServer();
		pointAt(server.address());
		// WordGame's static word and score would otherwise carry over from an earlier test.
		WordGame.clearWord();
		WordGame.resetGame();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Activities built after this call use the new address, which lets a test switch to a bad one
	 * part-way through.
	 */
	private void pointAt(String address) {
		context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putString("serverAddress", address).commit();
	}

	/**
	 * Builds one online board activity, checks its heading, and returns its score table so a test
	 * can count the rows.
	 */
	private static <T extends Activity> TableLayout table(Class<T> board) {
		T activity = Robolectric.buildActivity(board).setup().get();
		assertEquals("Online High Scores", ((TextView) activity.findViewById(R.id.onlinehiScore)).getText());
		return activity.findViewById(R.id.onlineleaderBoardTable);
	}

	/**
	 * Runs pending main-looper work, then asserts that the newest dialog is the progress spinner
	 * and that it has been dismissed, so no error dialog followed it.
	 */
	private static void assertOnlyTheSpinnerShowedAndItIsGone() {
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(latest instanceof ProgressDialog);
		assertFalse(latest.isShowing());
	}

	@Test
	public void onlineTabsShowEachModesTopTenFromTheServer() {
		// Eleven Normal scores from 10 to 110 are submitted under names P1 to P11. The table keeps
		// the top ten, so P11 with 110 comes first, 20 comes last and 10 is dropped.
		for (long score = 1; score <= 11; score++) {
			new ScoreSubmitter(context, score * 10, "P" + score, "Normal").submit();
		}
		new ScoreSubmitter(context, 999L, "C", "Chaos").submit();
		// TAB_ID 1 should open the second tab, Lightning, of the four tabs in the order asserted.
		Intent intent = new Intent(context, OnlineLeaderBoardTabManager.class).putExtra("TAB_ID", 1);
		TabHost host = Robolectric.buildActivity(OnlineLeaderBoardTabManager.class, intent).setup().get()
				.findViewById(android.R.id.tabhost);
		assertEquals(1, host.getCurrentTab());
		assertTabs(host, "Normal", OnlineLeaderBoardActivity.class, "Lightning", OnlineLeaderBoardActivityLightning.class,
				"Chaos", OnlineLeaderBoardActivityChaos.class, "Arcade", OnlineLeaderBoardActivityArcade.class);

		TableLayout normal = table(OnlineLeaderBoardActivity.class);
		assertEquals(10, normal.getChildCount());
		assertEquals("P11", cell(normal, 0, 0));
		assertEquals("110", cell(normal, 0, 2));
		assertEquals("20", cell(normal, 9, 2));
		TableLayout chaos = table(OnlineLeaderBoardActivityChaos.class);
		// Only Chaos received the 999 and Lightning received nothing, which shows that scores are
		// kept per mode.
		assertEquals(1, chaos.getChildCount());
		assertEquals("999", cell(chaos, 0, 2));
		assertEquals(0, table(OnlineLeaderBoardActivityLightning.class).getChildCount());
		assertOnlyTheSpinnerShowedAndItIsGone();
	}

	@Test
	public void serverTroubleShowsADialogWhoseOkOpensTheMenu() throws Exception {
		// A wrong path on the live server should give the "Trouble" message, and OK should lead to
		// the menu.
		pointAt(server.address() + "/missing");
		OnlineLeaderBoardActivity board = Robolectric.buildActivity(OnlineLeaderBoardActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog trouble = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Trouble getting scores from the server.  Hit OK to go back to home page.",
				shadowOf(trouble).getMessage().toString());
		trouble.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(WordFinderMenu.class, nextClass(board));

		// Binding port 0 gets a free port from the system. Closing the socket leaves nothing
		// listening on that port, so a connection to it is refused and the "Error" message is
		// expected.
		int closedPort;
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		pointAt("http://127.0.0.1:" + closedPort);
		OnlineLeaderBoardActivityArcade arcade = Robolectric.buildActivity(OnlineLeaderBoardActivityArcade.class)
				.setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Error while retrieving scores from the server.  Hit OK to go back to home page.",
				shadowOf(error).getMessage().toString());
		// The table stays empty when the fetch fails.
		assertEquals(0, ((TableLayout) arcade.findViewById(R.id.onlineleaderBoardTable)).getChildCount());
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(WordFinderMenu.class, nextClass(arcade));
	}

	@Test
	public void withNoNetworkTheTableStaysEmptyAndNothingIsAsked() {
		// A score exists on the server, yet with no active network the table stays empty, and no
		// error dialog follows the spinner even though the address is bad.
		new ScoreSubmitter(context, 50L, "Ann", "Normal").submit();
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		pointAt(server.address() + "/missing");
		assertEquals(0, table(OnlineLeaderBoardActivity.class).getChildCount());
		assertOnlyTheSpinnerShowedAndItIsGone();
	}

	@Test
	public void gameOverSubmitsOnlineAndOnThePhone() {
		// Z and A are committed as one word; the 11 expected below is the score this produces.
		WordGame.addLetter(LetterTile.TILE_Z);
		WordGame.addLetter(LetterTile.TILE_A);
		WordGame.commitWord();
		Intent intent = new Intent(context, GameOverActivity.class).putExtra("difficulty", "Chaos");
		GameOverActivity over = Robolectric.buildActivity(GameOverActivity.class, intent).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("Zed");
		// The negative button with a name entered should save the score both online and to the
		// local database, then show the online table on the game-over screen.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("Online High Scores", ((TextView) over.findViewById(R.id.hiScore)).getText());
		TableLayout table = over.findViewById(R.id.leaderBoardTable);
		assertEquals("Zed", cell(table, 0, 0));
		assertEquals("11", cell(table, 0, 2));
		LeaderboardDao local = new LeaderboardDao(context);
		assertEquals("Zed", ((com.tormetec.storage.ScoreEntry) local.getTopScores("Chaos").get(0)).getName());
		assertEquals("11", cell(table(OnlineLeaderBoardActivityChaos.class), 0, 2));
		// Game over should reset the shared score to zero.
		assertEquals(0, WordGame.getScore());
	}

	@Test
	public void arcadeTotalIsSubmittedOnlineAfterLevelTen() {
		// Nine levels at 10 each make 90. CAT on level 10 adds 5 × 10 = 50, so 140 is submitted.
		for (int level = 1; level < 10; level++) {
			context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("Level_" + level + "_score", 10).commit();
		}
		WordFinderArcade arcade = level(context, 10);
		ArcadeProgress.setWordsToFind(1);
		submit(arcade, "CAT");
		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(done).getView()).setText("Ace");
		// Here the positive button submits online and opens the online tabs on Arcade, tab 3,
		// whereas ArcadeTest's negative button opens the personal boards.
		done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Intent tabs = next(arcade);
		assertEquals(OnlineLeaderBoardTabManager.class, shadowOf(tabs).getIntentClass());
		assertEquals(3, tabs.getIntExtra("TAB_ID", -1));
		assertEquals("Ace", context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getString("userName", ""));
		TableLayout table = table(OnlineLeaderBoardActivityArcade.class);
		assertEquals("Ace", cell(table, 0, 0));
		assertEquals("140", cell(table, 0, 2));
	}
}
