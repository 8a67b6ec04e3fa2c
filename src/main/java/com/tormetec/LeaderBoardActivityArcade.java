/*
 * Shows the arcade tab, listing a stored best score for each arcade level. The values come from
 * the "MyPrefsFile" preferences rather than the leaderboard store. There is one row per
 * ArcadeLevel constant, with a "Level n" label and its score in the same three-column layout as
 * the other tabs. Back opens WordFinderMenu.
 */
package com.tormetec;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.tormetec.game.ArcadeLevel;
import com.tormetec.wordaholic.R;

public class LeaderBoardActivityArcade extends Activity {
	@Override
	public void onBackPressed() {
		// Back starts the main menu through a new intent rather than the default back action.
		Intent i = new Intent(this, WordFinderMenu.class);
		startActivity(i);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.setContentView(R.layout.leaderboard);

		AdView adView = (AdView) this.findViewById(R.id.adView3);
		adView.loadAd(new AdRequest());

		TableLayout tl = (TableLayout) this.findViewById(R.id.leaderBoardTable);

		// Opened in private mode; only read here, never edited.
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

		// Weight 1.0 on each column gives equal shares of spare width. The label gets a 40 px left
		// margin, and the spacer and score get a 50 px right margin.
		TableRow.LayoutParams nparm = new TableRow.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1.0f);
		nparm.leftMargin = 40;

		TableRow.LayoutParams sparm = new TableRow.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1.0f);
		sparm.rightMargin = 50;

		TableLayout.LayoutParams trparms = new TableLayout.LayoutParams(
				TableLayout.LayoutParams.FILL_PARENT,
				TableLayout.LayoutParams.FILL_PARENT, 1.0f);

		Typeface poloFont = Typeface.createFromAsset(getAssets(),
				"fonts/POLO.TTF");

		// The heading uses the same asset font as the rows.
		TextView high = (TextView) this.findViewById(R.id.hiScore);
		high.setText("High Scores");
		high.setTypeface(poloFont);

		// levelID is 1-based and runs up to the number of ArcadeLevel constants. With three
		// constants, the rows read Level 1, Level 2, Level 3.
		for (int levelID = 1; levelID <= ArcadeLevel.values().length; levelID++) {

			TableRow newRow = new TableRow(this);
			TextView nView = new TextView(this);

			nView.setTypeface(poloFont);
			// The label uses the 1-based loop counter directly, not the constant's name.
			nView.setText("Level " + levelID);
			nView.setTextColor(Color.BLACK);
			nView.setTextSize(18);
			TextView emptyView = new TextView(this);
			emptyView.setText("");
			emptyView.setTypeface(poloFont);
			TextView scoreView = new TextView(this);
			scoreView.setTypeface(poloFont);
			// The key is built from the level number: level 2 reads "Level_2_score". A level with
			// no stored value shows 0 because of the default argument.
			scoreView.setText(Integer.toString(settings.getInt("Level_"
					+ levelID + "_score", 0)));
			scoreView.setTextColor(Color.BLACK);
			scoreView.setTextSize(18);
			newRow.addView(nView, nparm);
			newRow.addView(emptyView, sparm);
			newRow.addView(scoreView, sparm);
			tl.addView(newRow, trparms);

		}

	}
}
