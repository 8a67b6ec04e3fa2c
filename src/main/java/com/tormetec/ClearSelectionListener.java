/*
 * Cancels the word being built: it unselects every selected cell on the board, empties WordGame's
 * current word and the word text view, then schedules a redraw.
 */
package com.tormetec;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.tormetec.game.Cell;
import com.tormetec.state.WordGame;
import com.tormetec.ui.GameBoardView;
import com.tormetec.wordaholic.R;

final class ClearSelectionListener implements OnClickListener {

	private WordFinder2 finder;
	private final TextView wordView;
	
	ClearSelectionListener(WordFinder2 finder, TextView wordView){
		this.finder = finder;
		this.wordView = wordView;
	}
	public final void onClick(View v) {
        GameBoardView gameBoard = (GameBoardView) finder.findViewById(R.id.gameboard);
	     Cell[][] gameArray = gameBoard.board.getGrid();
	     for(int i=0;i<gameArray.length;i++){
	     	for(int j=0;j<gameArray[i].length;j++){
	     		// Cells are only unselected, not replaced, so the board's letters stay the same.
	     		if(gameArray[i][j].isSelected()==true){
	     			gameArray[i][j].setSelected(false);
	     		}
	     	}
	     }
	     WordGame.clearWord();
	     wordView.setText(""); 
	     // postInvalidate asks for a redraw so the unselected cells are drawn again.
	     gameBoard.postInvalidate();
	}

}
