/*
 * Shows the online high scores for the Lightning mode. onCreate creates a ScoreFetchTask with the
 * Lightning mode string, calls execute(10) and blocks on get() until the JSON array arrives. Each
 * array entry becomes a TableRow that holds a name, a blank spacer and a score, styled in the POLO
 * font.
 */
package com.tormetec;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.tormetec.wordaholic.R;

import org.json.JSONArray;
import org.json.JSONException;

public class OnlineLeaderBoardActivityLightning extends Activity {


    private ScoreFetchTask loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // set portrait mode
        setContentView(R.layout.onlineleaderboard);
        // The fetch is tied to the Lightning string resource; that string is what sets this screen
        // apart from the Chaos one.
        loader = new ScoreFetchTask(this, getResources().getString(R.string.Lightning));


        //load ads
        AdView adView = (AdView) this.findViewById(R.id.adView3);
        AdRequest request = new AdRequest();
        adView.loadAd(request);

        TableLayout table = (TableLayout) findViewById(R.id.onlineleaderBoardTable);
        JSONArray data = new JSONArray();

        // On any exception from the fetch, data keeps the empty JSONArray from above, so no rows
        // are added under the heading.
        try {
            data = loader.execute(10).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Equal 1.0 weights split each row into three equal cells; the margins push the name 40
        // pixels in from the left and keep 50 pixels clear on the right of the other two cells.
        TableRow.LayoutParams nameParams = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.FILL_PARENT, 1.0f);
        nameParams.leftMargin = 40;
        TableRow.LayoutParams scoreParams = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.FILL_PARENT, 1.0f);
        scoreParams.rightMargin = 50;
        TableLayout.LayoutParams rowParams = new TableLayout.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.FILL_PARENT, 1.0f);
        Typeface poloFont = Typeface.createFromAsset(getAssets(), "fonts/POLO.TTF");

        TextView high = (TextView) findViewById(R.id.onlinehiScore);
        high.setText("Online High Scores");
        high.setTypeface(poloFont);

        HighScore tempScore;
        for (int i = 0; i < data.length(); i++) {
            // Built first so that a row can still be added when the entry at i cannot be read as a
            // JSON object.
            tempScore = new HighScore();
            try {
                tempScore = new HighScore(data.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            TableRow row = new TableRow(this);
            TextView name = new TextView(this);
            name.setTypeface(poloFont);
            name.setText(tempScore.getUsername());
            name.setTextColor(Color.BLACK);
            name.setTextSize(18f);
            TextView middleText = new TextView(this);
            middleText.setText("");
            middleText.setTypeface(poloFont);
            TextView scoreText = new TextView(this);
            scoreText.setTypeface(poloFont);
            scoreText.setText(Long.toString(tempScore.getScore()));
            scoreText.setTextColor(Color.BLACK);
            scoreText.setTextSize(18f);


            row.addView(name, nameParams);
            // The blank middle view is only there to space the name away from the score.
            row.addView(middleText, scoreParams);
            row.addView(scoreText, scoreParams);


            // Each row is added with the same rowParams instance, one row per entry in data.
            table.addView(row, rowParams);
        }
    }
}
