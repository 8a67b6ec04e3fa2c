/*
 * Deselects every selected cell in the arcade board's grid, empties the shared word held by
 * WordGame, blanks the input text view and posts a redraw so the board shows the cleared state.
 */
package com.tormetec;

import android.view.View;
import android.widget.TextView;

import com.tormetec.game.Cell;
import com.tormetec.state.WordGame;
import com.tormetec.ui.GameBoardView;
import com.tormetec.wordaholic.R;

/**
 * Handles clicks on the clear selection button. Allows a user to simply
 * deselect everything.
 * 
 *
 */
final class ClearSelectionClickListener implements View.OnClickListener {

  private WordFinderArcade arcade;
  private final TextView inputView;

  /**
   * Basic constructor for this class.
   */
  ClearSelectionClickListener(WordFinderArcade arcade, TextView inputView) {
    this.arcade = arcade;
    this.inputView = inputView;
  }
  
  @Override
  public final void onClick(View clickedView) {
    GameBoardView view = (GameBoardView) arcade.findViewById(R.id.gameboard);
    Cell[][] cells = view.board.getGrid();
    for (int i = 0; i < cells.length; i++) {
      // Each row's own length bounds the inner loop, so rows of differing length are handled.
      for (int j = 0; j < cells[i].length; j++) {
        if (cells[i][j].isSelected()) {
          cells[i][j].setSelected(false);
        }
      }
    }
    WordGame.clearWord();
    inputView.setText("");
    view.postInvalidate();
  }

}
