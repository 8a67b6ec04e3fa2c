/*
 * Shows the online leaderboard for arcade play as one list. It runs a ScoreFetchTask keyed by the
 * R.string.Arcade text and waits for its JSONArray. Each element becomes a HighScore whose
 * username and score fill a row under "Online High Scores". This differs from the local arcade
 * tab, which lists a score per level.
 */
package com.tormetec;

import android.app.Activity;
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
import com.tormetec.wordaholic.R;

import org.json.JSONArray;
import org.json.JSONException;

public class OnlineLeaderBoardActivityArcade extends Activity {
	/**
	 * Built in onCreate with the arcade key, then executed once.
	 */
	private ScoreFetchTask task;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.setContentView(R.layout.onlineleaderboard);
		task = new ScoreFetchTask(this, this.getResources().getString(
				R.string.Arcade));
		AdView adView = (AdView) this.findViewById(R.id.adView3);
		adView.loadAd(new AdRequest());
		TableLayout tl = (TableLayout) this
				.findViewById(R.id.onlineleaderBoardTable);
		// Starting from an empty array means a failed fetch leaves only the heading.
		JSONArray arr = new JSONArray();
		try {
			// Blocks onCreate on get() until the task returns. The value 10 is forwarded to the
			// task unchanged.
			arr = task.execute(10).get();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Each column has weight 1.0 for an even split. Names have a 40 px left margin; the spacer
		// and score have a 50 px right margin. The same objects are reused on every row.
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

		TextView high = (TextView) this.findViewById(R.id.onlinehiScore);
		high.setText("Online High Scores");
		high.setTypeface(poloFont);

		for (int i = 0; i < arr.length(); i++) {
			// The no-argument HighScore stands in when getJSONObject throws, so the row count
			// always equals arr.length().
			HighScore score = new HighScore();
			try {
				score = new HighScore(arr.getJSONObject(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			TableRow newRow = new TableRow(this);
			TextView nView = new TextView(this);

			nView.setTypeface(poloFont);
			nView.setText(score.getUsername());
			nView.setTextColor(Color.BLACK);
			nView.setTextSize(18);
			TextView emptyView = new TextView(this);
			emptyView.setText("");
			emptyView.setTypeface(poloFont);
			TextView scoreView = new TextView(this);
			scoreView.setTypeface(poloFont);
			// Long.toString matches the long score held by HighScore.
			scoreView.setText(Long.toString(score.getScore()));
			scoreView.setTextColor(Color.BLACK);
			scoreView.setTextSize(18);
			newRow.addView(nView, nparm);
			newRow.addView(emptyView, sparm);
			newRow.addView(scoreView, sparm);
			tl.addView(newRow, trparms);
		}
	}

}
