/*
 * Handles the submit button of the game-over name dialog. It records the score locally under the
 * entered name, saves the name to preferences and starts an online submission. It then loads an
 * ad, fills the leaderboard table with fetched online top scores and shows a toast. State is
 * shared through the GameOverActivity fields scoreStore, difficulty and scoreSubmitter, and
 * through the static score in WordGame. If anything in the display part throws, the local high
 * scores are shown instead.
 */
package com.tormetec;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.tormetec.state.WordGame;
import com.tormetec.wordaholic.R;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Handles clicks on the submit online score button. After the
 * player has entered a username and hit the submit button, we
 * go ahead and send off their esteemed score.
 * 
 */
final class SubmitOnlineScoreClickListener implements
    DialogInterface.OnClickListener {

  private GameOverActivity activity;
  private final EditText inputView;
  private final SharedPreferences.Editor editor;

  /**
   * Creates the listener.
   * 
   * @param gameOverActivity
   *          The activity that created the listener.
   * @param input
   *          The EditText field to contain the user name input.
   * @param editor
   *          The SharedPreferences editor.
   */
  SubmitOnlineScoreClickListener(GameOverActivity gameOverActivity,
      EditText input, SharedPreferences.Editor editor) {
    this.activity = gameOverActivity;
    this.inputView = input;
    this.editor = editor;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    String userName = inputView.getText().toString();

    // The local score is recorded before any online step runs.
    activity.scoreStore.addScore(activity.difficulty, WordGame
        .getScore(), userName);

    /*
     * Save the user's name so if they play again we can pre-populate this
     * value for them
     */
    editor.putString("userName", userName);
    editor.commit();

    // The score is cast to long for the submitter, and the instance is kept on the activity.
    activity.scoreSubmitter = new ScoreSubmitter(activity,
        (long) WordGame.getScore(), userName,
        activity.difficulty);
    activity.scoreSubmitter.submit();

    // Any exception in this block, such as a null view from findViewById, sends control to the
    // fallback at the end.
    try {
      AdView adView = (AdView) activity.findViewById(R.id.adView3);
      adView.loadAd(new AdRequest());
      TextView high = (TextView) activity.findViewById(R.id.hiScore);
      high.setText("Online High Scores");
      TableLayout tableView = (TableLayout) activity.findViewById(R.id.leaderBoardTable);
      JSONArray topScores = new JSONArray();

      try {
        ScoreFetchTask scoreFetch = new ScoreFetchTask(activity, activity.difficulty);
        // The value 10 is passed as the task's parameter, and get() blocks this thread until the
        // task finishes. If the fetch throws, topScores stays the empty array, so no rows are
        // added, but the toast and reset still run.
        topScores = scoreFetch.execute(10).get();
      } catch (Exception e) {
        e.printStackTrace();
      }

      // These parameter objects are shared by every row: weight 1 on each cell, a 40 left margin
      // on the name, and a 50 right margin on both the blank and score cells.
      final TableRow.LayoutParams nameParams = new TableRow.LayoutParams(
          LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT
              , 1f);
      nameParams.leftMargin = 40;
      final TableRow.LayoutParams scoreParams = new TableRow.LayoutParams(
          LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT
              , 1f);
      scoreParams.rightMargin = 50;
      final TableLayout.LayoutParams tableParams = new TableLayout.LayoutParams(
          LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT
              , 1f);

      Typeface poloFont = Typeface.createFromAsset(activity.getAssets(),
          "fonts/POLO.TTF");

      for (int x = 0; x < topScores.length(); x++) {
        HighScore score = new HighScore();
        // On a JSONException the default HighScore is kept, so a row is still added for that
        // index.
        try {
          score = new HighScore(topScores.getJSONObject(x));
        } catch (JSONException e) {
          e.printStackTrace();
        }
        TableRow tableRow = new TableRow(activity);
        TextView userNameTextView = new TextView(activity);
        userNameTextView.setTypeface(poloFont);
        userNameTextView.setText(score
            .getUsername());
        userNameTextView.setTextColor(Color.BLACK);
        userNameTextView.setTextSize(18f);
        TextView blankTextView = new TextView(activity);
        blankTextView.setText("");
        TextView scoreTextView = new TextView(activity);
        scoreTextView.setTypeface(poloFont);
        scoreTextView.setText(Long
            .toString(score.getScore()));
        scoreTextView.setTextColor(Color.BLACK);
        scoreTextView.setTextSize(18f);
        tableRow.addView(userNameTextView, nameParams);
        // Each row holds three cells, in the order name, empty spacer, score.
        tableRow.addView(blankTextView, scoreParams);
        tableRow.addView(scoreTextView, scoreParams);
        tableView.addView(tableRow, tableParams);
      }
      Toast toast = Toast.makeText(activity,
          "Game Over! You Scored: " + WordGame
              .getScore() + " points", Toast.LENGTH_LONG);
      toast.setGravity(Gravity.CENTER, 0, 0);
      toast.show();
      // The reset comes after the toast because the toast reads the score; the fallback path below
      // does not reset.
      WordGame.resetGame();
    } catch (Exception exception) {
      // The activity's own high-score display is used when the online path fails.
      activity.populateHighScores();
    }
  }
}
