package com.tormetec.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tormetec.game.Board;
import com.tormetec.game.Cell;
import com.tormetec.game.board.GameBoard;
import com.tormetec.state.WordGame;
import com.tormetec.storage.LeaderboardDao;

/**
 * The 5x5 board: one TileView per cell, child row*5+col showing cell [row][col]. A tap selects
 * the tile's cell when it is unselected and, while a word is under way, adjacent to the cell
 * selected before it; its letter then joins the word.
 */
public final class GameBoardView extends ViewGroup implements View.OnClickListener {
    public Board board = new GameBoard();
    public LeaderboardDao scoreStore;
    public TextView pointsTracker;
    public TextView wordInProgress;
    // Row and column of the cell selected last.
    private int lastRow;
    private int lastCol;

    public GameBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (Cell[] row : board.generateGrid()) {
            for (Cell cell : row) {
                TileView tile = new TileView(context);
                tile.cell = cell;
                tile.setOnClickListener(this);
                addView(tile);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int size = Math.min(right - left, bottom - top) / 5;
        int offsetX = (right - left - 5 * size) / 2;
        Cell[][] grid = board.getGrid();
        for (int i = 0; i < getChildCount(); i++) {
            int x = offsetX + (i % 5) * size;
            int y = (i / 5) * size;
            getChildAt(i).layout(x, y, x + size, y + size);
            grid[i / 5][i % 5].setPixelX(x);
            grid[i / 5][i % 5].setPixelY(y);
        }
    }

    @Override
    public void onClick(View view) {
        Cell tileCell = ((TileView) view).cell;
        // The listeners replace grid cells before the tile view gets its new one.
        Cell cell = board.getGrid()[tileCell.getRow()][tileCell.getCol()];
        boolean adjacent = Math.abs(cell.getRow() - lastRow) <= 1 && Math.abs(cell.getCol() - lastCol) <= 1;
        if (cell.isSelected() || (WordGame.getWord().length() > 0 && !adjacent)) {
            return;
        }
        cell.setSelected(true);
        lastRow = cell.getRow();
        lastCol = cell.getCol();
        WordGame.addLetter(cell.getTile());
        wordInProgress.setText(WordGame.getWord());
        view.invalidate();
    }
}
