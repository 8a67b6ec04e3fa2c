/*
 * Ends a timed game by checking the score held statically in WordGame against the local
 * leaderboard for the difficulty passed in the intent extras. On a high score, a dialog that
 * cannot be cancelled asks for a name and saves it on the phone, or online and on the phone,
 * through listener objects. Otherwise populateHighScores runs at once: it fills the table, shows
 * the final score in a toast and resets the game. The replay and back buttons are shown and wired
 * in both cases.
 */
package com.tormetec;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.tormetec.storage.LeaderboardDao;
import com.tormetec.storage.ScoreEntry;
import com.tormetec.state.WordGame;
import com.tormetec.wordaholic.R;

import java.util.List;

public class GameOverActivity extends Activity {
	/**
	 * Taken from the "difficulty" extra. It stays null when the intent has no extras, and is
	 * passed as it is to the store queries and the replay listener.
	 */
	String difficulty;
	/**
	 * Created and prepared in onCreate, before isHighScore or getTopScores is called on it.
	 */
	LeaderboardDao scoreStore;
	ScoreSubmitter scoreSubmitter;

	/**
	 * Package-visible, so other classes in com.tormetec can call it. When the high-score dialog is
	 * shown, onCreate does not call it. It adds one row per entry returned by getTopScores for the
	 * current difficulty.
	 */
	final void populateHighScores() {
		TextView high = (TextView) this.findViewById(R.id.hiScore);
		high.setText("High Scores");

		// Create an ad.
		AdView adView = (AdView) this.findViewById(R.id.adView3);

		// Initiate a generic request to load it with an ad
		adView.loadAd(new AdRequest());
		TableLayout tl = (TableLayout) this.findViewById(R.id.leaderBoardTable);

		List<ScoreEntry> scores = scoreStore.getTopScores(difficulty);

		// All three columns use weight 1.0, so they share spare width equally. The name column
		// gets a 40 px left margin; the spacer and score columns get a 50 px right margin. The
		// same param objects are reused for every row.
		TableRow.LayoutParams nparm = new TableRow.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1.0f);
		nparm.leftMargin = 40;

		TableRow.LayoutParams sparm = new TableRow.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1.0f);

		sparm.rightMargin = 50;

		TableLayout.LayoutParams trparms = new TableLayout.LayoutParams(
				TableLayout.LayoutParams.FILL_PARENT,
				TableLayout.LayoutParams.FILL_PARENT, 1.0f);

		// The font is loaded once per call and shared by all the views created in the loop.
		Typeface poloFont = Typeface.createFromAsset(getAssets(),
				"fonts/POLO.TTF");
		// An empty list adds no rows, but the toast and the reset below still run.
		for (ScoreEntry score : scores) {
			TableRow newRow = new TableRow(this);
			TextView nView = new TextView(this);

			nView.setTypeface(poloFont);
			nView.setText(score.getName());
			nView.setTextColor(Color.BLACK);
			nView.setTextSize(18);
			// A blank middle cell that only adds space between the name and the score.
			TextView emptyView = new TextView(this);
			emptyView.setText("");
			TextView scoreView = new TextView(this);
			scoreView.setTypeface(poloFont);
			scoreView.setText(Integer.toString(score.getScore()));
			scoreView.setTextColor(Color.BLACK);
			scoreView.setTextSize(18);
			newRow.addView(nView, nparm);
			newRow.addView(emptyView, sparm);
			newRow.addView(scoreView, sparm);
			tl.addView(newRow, trparms);
		}

		// getScore() is read here, before WordGame.resetGame() below. Swapping the two calls would
		// change what the toast reports.
		Toast toast = Toast.makeText(GameOverActivity.this,
				"Game Over! You Scored: " + WordGame.getScore() + " points",
				Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();

		WordGame.resetGame();

	}

	@Override
	public void onBackPressed() {
		// Back opens the difficulty chooser through a new intent rather than the default back
		// behaviour.
		Intent i = new Intent(this, DifficultySelector.class);
		startActivity(i);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// The store must be prepared before isHighScore below, and before populateHighScores or
		// any listener uses it.
		scoreStore = new LeaderboardDao(this);
		scoreStore.prepare();

		Bundle extras = getIntent().getExtras();
		// Without extras, difficulty stays null and is still used as the leaderboard key.
		if (extras != null) {
			difficulty = extras.getString("difficulty");
		}

		// The layout must be set before the findViewById calls below; until then they return null.
		setContentView(R.layout.leaderboard);

		ImageButton backButton = (ImageButton) this
				.findViewById(R.id.backButton);
		// Both buttons are made visible explicitly here. LeaderBoardActivity uses the same
		// leaderboard layout and does not touch them.
		backButton.setVisibility(View.VISIBLE);
		ImageButton replayButton = (ImageButton) this
				.findViewById(R.id.replayButton);
		replayButton.setVisibility(View.VISIBLE);
		// The replay listener keeps the difficulty and both buttons; the back listener keeps both
		// buttons.
		replayButton.setOnClickListener(new DifficultyStartClickListener(this,
				difficulty, replayButton, backButton));

		backButton.setOnClickListener(new MenuNavigationClickListener(this,
				backButton, replayButton));

		Typeface poloFont = Typeface.createFromAsset(getAssets(),
				"fonts/POLO.TTF");
		TextView high = (TextView) this.findViewById(R.id.hiScore);
		high.setText("High Scores");
		high.setTypeface(poloFont);
		// The score is read before anything resets WordGame. isHighScore judges it only against
		// entries for this difficulty.
		int score = WordGame.getScore();
		if (scoreStore.isHighScore(score, difficulty)) {
			AlertDialog.Builder alert = new AlertDialog.Builder(this);

			alert.setTitle("High Score! Enter your name:");

			// The same editor goes to both dialog buttons, so either choice can store the typed
			// name in "MyPrefsFile". The field is prefilled from "userName", or left empty when no
			// name is stored.
			final SharedPreferences settings = getSharedPreferences(
					"MyPrefsFile", MODE_PRIVATE);
			final SharedPreferences.Editor editor = settings.edit();
			final EditText input = new EditText(this);
			input.setText(settings.getString("userName", ""));
			// Without cancel, the dialog closes only through one of its two buttons; the back key
			// does not dismiss it.
			alert.setCancelable(false);
			alert.setView(input);
			alert.setPositiveButton("Submit on Phone",
					new SaveUserNameClickListener(this, input, editor));
			alert.setNegativeButton("Submit Online & Phone",
					new SubmitOnlineScoreClickListener(this, input, editor));

			alert.show();

		} else {
			// No high score, so the table, toast and reset happen right away without a dialog.
			populateHighScores();
		}
	}

}
