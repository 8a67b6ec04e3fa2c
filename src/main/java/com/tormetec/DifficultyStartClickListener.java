package com.tormetec;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import com.tormetec.state.WordGame;
import com.tormetec.wordaholic.R;

/**
 * Restarts the game in the lightning, chaos, normal or baby mode the player just
 * finished.
 * 
 */
final class DifficultyStartClickListener implements View.OnClickListener {

  private GameOverActivity activity;
  private final String difficultyName;
  private final ImageButton retryView;
  private final ImageButton menuView;

  /**
   * Create one of these so you can still play the game you died on
   * after a game over.
   * 
   * @param gameOverActivity
   *          The activity that created the listener.
   * @param difficulty
   *          The difficulty setting to which we desire to retry.
   * @param retry
   *          A button that is hidden once the game restarts.
   * @param menu
   *          Another button that is hidden once the game restarts.
   */
  DifficultyStartClickListener(GameOverActivity gameOverActivity,
      String difficulty, ImageButton retry, ImageButton menu) {
    this.activity = gameOverActivity;
    this.difficultyName = difficulty;
    this.retryView = retry;
    this.menuView = menu;
  }

  @Override
  public final void onClick(View clickedView) {
    Intent intent = new Intent(activity, WordFinder2.class);
    // The name is matched against the localized resource strings and the literal "baby", so it
    // must equal one of them exactly. An unknown name starts no activity, but the transition is
    // still applied and the state is still cleared below.
    if (difficultyName.equals(activity.getResources().getString(
        R.string.Lightning))) {
      // Lightning runs for 60000 ms (one minute).
      intent.putExtra("timerValue", 60000);
      intent.putExtra("difficulty", activity.getResources().getString(
          R.string.Lightning));
      activity.startActivity(intent);
    } else if (difficultyName.equals(activity.getResources().getString(
        R.string.Chaos))) {
      // Chaos runs for 30000 ms (thirty seconds).
      intent.putExtra("timerValue", 30000);
      intent.putExtra("difficulty", activity.getResources().getString(
          R.string.Chaos));
      activity.startActivity(intent);
    } else if (difficultyName.equals(activity.getResources().getString(
        R.string.Normal))) {
      // Normal runs for 120000 ms (two minutes). This must match NormalModeClickListener so that a
      // retry gets the same timer.
      intent.putExtra("timerValue", 120000);
      intent.putExtra("difficulty", activity.getResources().getString(
          R.string.Normal));
      activity.startActivity(intent);
    } else if (difficultyName.equals("baby")) {
      // Baby runs for 3000000 ms (fifty minutes) under the literal name BabyClickListener gives it.
      intent.putExtra("timerValue", 3000000);
      intent.putExtra("difficulty", "baby");
      activity.startActivity(intent);
    }
    activity.overridePendingTransition(R.anim.right_slide_in,
        R.anim.left_slide_out);
    WordGame.clearWord();
    WordGame.resetGame();
    // The buttons are hidden so that this game-over screen no longer offers retry or menu if it is
    // shown again.
    this.retryView.setVisibility(View.INVISIBLE);
    this.menuView.setVisibility(View.INVISIBLE);
  }

}
