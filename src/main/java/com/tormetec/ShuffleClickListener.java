package com.tormetec;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.tormetec.game.Cell;
import com.tormetec.game.LetterTile;
import com.tormetec.state.WordGame;
import com.tormetec.ui.GameBoardView;
import com.tormetec.ui.TileView;
import com.tormetec.wordaholic.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Handles clicks on the shuffle button. Allows a user to shuffle all the tiles
 * on the board.
 * 
 */
final class ShuffleClickListener implements View.OnClickListener {

  private WordFinder2 finder;
  private final TextView inputView;

  /**
   * Basic constructor for this class.
   */
  ShuffleClickListener(WordFinder2 finder, TextView inputView) {
    this.finder = finder;
    this.inputView = inputView;
  }
  
  @Override
  public final void onClick(View clickedView) {
    GameBoardView view = (GameBoardView) finder.findViewById(R.id.gameboard);
    Cell[][] cells = view.board.getGrid();
    List<Cell> allCells = new ArrayList<Cell>();
    // Both loops use cells.length as the column bound as well, so this code assumes a square grid.
    for (int j = 0; j < cells.length; j++) {
      for (int k = 0; k < cells.length; k++) {
        allCells.add(cells[j][k]);
      }
    }
    // The shuffled list still holds the old Cell objects, so the loop below can replace entries in
    // cells without changing the tiles it has yet to read.
    Collections.shuffle(allCells);
    
    for (int l = 0; l < cells.length; l++) {
      for (int m = 0; m < cells.length; m++) {
        //just grab new tiles and send them off to be animated
        LetterTile newTile = allCells.get(l * cells.length + m).getTile();
        //carry over the old cell's pixel positioning since we just
        //need new tiles popping into the same spot
        Cell origCell = cells[l][m];
        // Each position gets a new Cell with a shuffled tile but keeps its own pixel position and
        // row and column, so only the letters move.
        Cell newCell = new Cell(newTile, origCell.getPixelX(), origCell.getPixelY(), origCell.getRow(), origCell.getCol());
        cells[l][m] = newCell;
        // The child index assumes five tiles per row in view order. For example, row 2, column 3
        // is child 13. This holds only for a 5x5 grid.
        TileView tile = (TileView) view.getChildAt(l*5+m);
        Animation tileAnim = AnimationUtils.loadAnimation(finder, R.anim.tileanim);
        TileAnimationListener tal = new TileAnimationListener();
        tal.tileView = tile;
        tal.cell = newCell;
        tileAnim.setAnimationListener(tal);
        tile.startAnimation(tileAnim);
      }
    }
    //put the new tile set onto the board
    view.board.setGrid(cells);
    // The word being built is dropped because its letters no longer sit where they were picked.
    WordGame.clearWord();
    inputView.setText("");
    view.postInvalidate();
  }

}
