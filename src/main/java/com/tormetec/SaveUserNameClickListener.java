package com.tormetec;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.tormetec.state.WordGame;

/**
 * Handles clicks on the save user name button. Handles the situation where the
 * player doesn't want to enter a name to go online.
 * 
 */
final class SaveUserNameClickListener implements DialogInterface.OnClickListener {

  private GameOverActivity activity;
  private final EditText inputView;
  private final SharedPreferences.Editor editor;

  /**
   * Provide it with everything that can't be figured out internally.
   * 
   * @param gameOverActivity
   *          The activity that created the listener.
   * @param input
   *          The EditText field to contain the user name input.
   * @param editor
   *          The SharedPreferences editor.
   */
  SaveUserNameClickListener(GameOverActivity gameOverActivity, EditText input,
      SharedPreferences.Editor editor) {

    this.activity = gameOverActivity;
    this.inputView = input;
    this.editor = editor;

  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // The name is taken as typed and may be empty. It is stored both with the score and as the
    // saved name.
    String userName = inputView.getText().toString();

    // The score is saved only locally, under the current difficulty. Unlike
    // SubmitOnlineScoreClickListener, nothing is sent online here.
    activity.scoreStore.addScore(activity.difficulty, WordGame
        .getScore(), userName);

    /*
     * Save the user's name so if they play again we can pre-populate this
     * value for them
     */
    editor.putString("userName", userName);
    // commit writes synchronously, so the name is already stored before the table is rebuilt.
    editor.commit();

    // The table is refreshed after the save so that the new score can appear in it.
    activity.populateHighScores();
  }
}
