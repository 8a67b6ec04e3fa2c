package com.tormetec;

import android.content.Intent;
import android.view.View;

import com.tormetec.state.WordGame;
import com.tormetec.wordaholic.R;

/**
 * Handles clicks on the normal mode button. Starts normal mode and clears out
 * any stale data.
 * 
 */
final class NormalModeClickListener implements View.OnClickListener {

  private DifficultySelector selector;

  /**
   * Basic constructor for this class.
   */
  NormalModeClickListener(DifficultySelector selector) {
    this.selector = selector;
  }
  
  @Override
  public final void onClick(View clickedView) {
    // Normal mode runs a 120000 ms (two minute) timer. DifficultyStartClickListener uses the same
    // value for retries, so change both together.
    Intent intent = new Intent(selector, WordFinder2.class);
    intent.putExtra("timerValue", 120000);
    intent.putExtra("difficulty",selector.getResources().getString(R.string.Normal));
    selector.startActivity(intent);
    selector.overridePendingTransition(R.anim.right_slide_in,R.anim.left_slide_out);
    // Word and session state are cleared only after the new game screen is requested, so the new
    // game does not inherit them.
    WordGame.clearWord();
    WordGame.resetGame();
  }

}
