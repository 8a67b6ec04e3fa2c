package com.tormetec.game.board;

import com.tormetec.game.LetterTile;

/**
 * Holds the group of tiles for one board cell and hands them out in order,
 * starting over after the fifth tile.
 */
public final class TileBag
{
	private GameBoard board;

	public TileBag(GameBoard board)
	{
		this.board = board;
	}
	
	 // The index into the current set of tiles that the next tile will be picked from.
	int nextIndex;
	LetterTile[] tiles;
	
	/**
	 * Returns the next tile in the group and advances the index.
	 */
	public LetterTile nextTile() {
		// Indexes run 0, 1, 2, 3, 4, then back to 0, so tiles must hold at least five entries;
		// nextIndex starts at 0.
		LetterTile tile; 
		if (nextIndex < 5) {
			tile = tiles[nextIndex];
		} else {
			// Past the fifth tile, start over from the first one.
			nextIndex = 0;
			tile = tiles[nextIndex];
		}
		nextIndex++;
		return tile;
	}
}
