package com.tormetec.game.board;

import com.tormetec.game.Board;
import com.tormetec.game.Cell;
import com.tormetec.game.LetterTile;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <p>The GameBoard handles generation and storage of the game grids.</p>
 */
public final class GameBoard implements Board
{
	// The score thus far.
	private int score;
	// The array of cells on the board.
    private Cell[][] cells = new Cell[5][5];
    // The tile bags keyed by board position.
    private Map<Position, TileBag> tileBags = new HashMap<Position, TileBag>();

    /**
     * Requires generateGrid to have filled tileBags; a new Position finds the stored bag because
     * equality is by row and column.
     */
    @Override
    public Cell createCell(int pixelX, int pixelY, int row, int col)
    {
        Position pos = new Position(this, row, col);
        TileBag tileBag = tileBags.get(pos);
        LetterTile tile = tileBag.nextTile();
        return new Cell(tile, pixelX, pixelY, row, col);
    }

    @Override
	public void addScore(int points)
	{
		this.score += points;
	}

    @Override
	public void setGrid(Cell[][] grid)
	{
        this.cells = grid;
	}

    @Override
	public Cell[][] generateGrid()
	{
		BoardLayout boardLayout = new BoardLayout();
		
	       // Shuffle each of the tile groups such that the order is randomized.
        for (int i = 0; i < boardLayout.template.length; i++)
        {
            // Arrays.asList is backed by the array, so shuffling the list reorders the template in
            // place.
            List<LetterTile> tileGroup = Arrays.asList(boardLayout.template[i]);
            Collections.shuffle(tileGroup);
        }
        
        // And after shuffling the letters within a group, shuffle the order of the groups.
        Collections.shuffle(Arrays.asList(boardLayout.template));

        // Assign one tile group to each board position.
        LetterTile[][] tiles = boardLayout.template;
        // Group i goes to row i/5, column i%5, so group 7 lands at row 1, column 2. Calling again
        // replaces earlier bags, since equal positions share a key.
        for (int i = 0; i < tiles.length; i++) {
            TileBag mainBag = new TileBag(this);
            mainBag.nextIndex = 0;
            mainBag.tiles = tiles[i];
            int row = i/5;
            int col = i%5;
            Position pos = new Position(this, row, col);
            tileBags.put(pos, mainBag);
        }
    
        // Now make the set of cells, picking the first tile from each position's group.
        for (Iterator<Position> itr = tileBags.keySet().iterator(); itr.hasNext(); ) {
            Position pos = itr.next(); // Get the position for this tile group.
            int row = pos.row;
            int col = pos.col;

            TileBag bag = tileBags.get(pos);
            LetterTile tile = bag.nextTile();
            // Each bag fills only its own row and column, so map iteration order does not matter;
            // pixel positions start at 0,0.
            cells[row][col] = new Cell(tile, 0, 0, row, col);
        }
    
        return cells;
	}

    @Override
	public Cell[][] getGrid()
	{
		return this.cells;
	}

    @Override
	public int getScore()
	{
		return this.score;
	}

}
