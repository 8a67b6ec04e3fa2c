package com.tormetec;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import com.tormetec.state.WordGame;
import com.tormetec.wordaholic.R;

/**
 * Handles clicks on the main menu button. Clears out old data and puts the
 * player at the main menu.
 * 
 */
final class MenuNavigationClickListener implements View.OnClickListener {

  private GameOverActivity activity;
  private final ImageButton retryView;
  private final ImageButton shareView;

  /**
   * Pass everything this listener needs to function properly.
   * 
   * @param gameOverActivity
   *          The activity that created this listener.
   * @param retry
   *          A button that is hidden once the menu is opened.
   * @param share
   *          Another button that is hidden once the menu is opened.
   */
  MenuNavigationClickListener(GameOverActivity gameOverActivity,
      ImageButton retry, ImageButton share) {
    this.activity = gameOverActivity;
    this.retryView = retry;
    this.shareView = share;
  }

  @Override
  public final void onClick(View clickedView) {
    // The menu is started, but this game-over activity is not finished. Hiding retry and share
    // means that, if it is shown again, it offers neither action.
    Intent intent = new Intent(activity, WordFinderMenu.class);
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.right_slide_in,
        R.anim.left_slide_out);
    // The word and session are cleared so that a game started from the menu begins fresh.
    WordGame.clearWord();
    WordGame.resetGame();
    this.retryView.setVisibility(View.INVISIBLE);
    this.shareView.setVisibility(View.INVISIBLE);
  }

}
