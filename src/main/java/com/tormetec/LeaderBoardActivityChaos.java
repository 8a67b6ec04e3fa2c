/*
 * Shows the local leaderboard for Chaos difficulty, the third tab of LeaderBoardTabManager. It
 * prepares LeaderboardDao and reads the top scores keyed by the R.string.Chaos text. For each
 * entry it adds a row with name, blank spacer and score. Back opens WordFinderMenu.
 */
package com.tormetec;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.tormetec.storage.LeaderboardDao;
import com.tormetec.storage.ScoreEntry;
import com.tormetec.wordaholic.R;

import java.util.List;

public class LeaderBoardActivityChaos extends Activity {
	/**
	 * Set up in onCreate and used for one query; nothing else reads it.
	 */
	private LeaderboardDao scoreStore;

	@Override
	public void onBackPressed() {
		// Back opens the main menu with a new intent instead of finishing this activity.
		Intent i = new Intent(this, WordFinderMenu.class);
		startActivity(i);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.setContentView(R.layout.leaderboard);

		scoreStore = new LeaderboardDao(this);
		// The store must be prepared before getTopScores is called below.
		scoreStore.prepare();

		AdView adView = (AdView) this.findViewById(R.id.adView3);
		adView.loadAd(new AdRequest());

		Typeface poloFont = Typeface.createFromAsset(getAssets(),
				"fonts/POLO.TTF");

		// Entries appear only if they were saved under the exact text of R.string.Chaos.
		List<ScoreEntry> scores = scoreStore.getTopScores(this.getResources()
				.getString(R.string.Chaos));
		TableLayout tl = (TableLayout) this.findViewById(R.id.leaderBoardTable);

		// All three columns take weight 1.0 and split spare width evenly. The name has a 40 px
		// left margin; the spacer and score have a 50 px right margin. The same objects are reused
		// for each row.
		TableRow.LayoutParams nparm = new TableRow.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1.0f);
		nparm.leftMargin = 40;

		TableRow.LayoutParams sparm = new TableRow.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1.0f);
		sparm.rightMargin = 50;

		TableLayout.LayoutParams trparms = new TableLayout.LayoutParams(
				TableLayout.LayoutParams.FILL_PARENT,
				TableLayout.LayoutParams.FILL_PARENT, 1.0f);

		TextView high = (TextView) this.findViewById(R.id.hiScore);
		high.setText("High Scores");
		high.setTypeface(poloFont);

		// With no stored entries, the loop adds nothing and only the heading shows.
		for (ScoreEntry score : scores) {
			TableRow newRow = new TableRow(this);
			TextView nView = new TextView(this);

			nView.setTypeface(poloFont);
			nView.setText(score.getName());
			nView.setTextColor(Color.BLACK);
			nView.setTextSize(18);
			// A blank middle cell that separates the name from the score.
			TextView emptyView = new TextView(this);
			emptyView.setText("");
			emptyView.setTypeface(poloFont);
			TextView scoreView = new TextView(this);
			scoreView.setTypeface(poloFont);
			// The int score is converted to text for display.
			scoreView.setText(Integer.toString(score.getScore()));
			scoreView.setTextColor(Color.BLACK);
			scoreView.setTextSize(18);
			newRow.addView(nView, nparm);
			newRow.addView(emptyView, sparm);
			newRow.addView(scoreView, sparm);
			tl.addView(newRow, trparms);

		}
	}
}
