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
  private final ImageButton menuView;
  private final ImageButton replayView;

  /**
   * Pass everything this listener needs to function properly.
   * 
   * @param gameOverActivity
   *          The activity that created this listener.
   * @param menu
   *          A button that is hidden once the menu is opened.
   * @param replay
   *          Another button that is hidden once the menu is opened.
   */
  MenuNavigationClickListener(GameOverActivity gameOverActivity,
      ImageButton menu, ImageButton replay) {
    this.activity = gameOverActivity;
    this.menuView = menu;
    this.replayView = replay;
  }

  @Override
  public final void onClick(View clickedView) {
    // The menu is started, but this game-over activity is not finished. Hiding menu and replay
    // means that, if it is shown again, it offers neither action.
    Intent intent = new Intent(activity, WordFinderMenu.class);
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.right_slide_in,
        R.anim.left_slide_out);
    // The word and session are cleared so that a game started from the menu begins fresh.
    WordGame.clearWord();
    WordGame.resetGame();
    this.menuView.setVisibility(View.INVISIBLE);
    this.replayView.setVisibility(View.INVISIBLE);
  }

}
