/*
 * Plain JUnit checks on GameBoard without Robolectric: how cells are dealt for each grid position,
 * how Position compares, and how the score adds up.
 */
package com.tormetec.game.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.tormetec.game.Cell;
import com.tormetec.game.LetterTile;

import org.junit.Test;

public class GameBoardTest {

	@Test
	public void eachCellDealsFromItsOwnGroupAndStartsOverAfterTheFifthTile() {
		GameBoard board = new GameBoard();
		Cell[][] grid = board.generateGrid();
		assertEquals(5, grid.length);
		for (int row = 0; row < 5; row++) {
			assertEquals(5, grid[row].length);
			for (int col = 0; col < 5; col++) {
				Cell first = grid[row][col];
				assertEquals(row, first.getRow());
				assertEquals(col, first.getCol());
				assertFalse(first.isSelected());
				// The grid's own deal plus these four makes five deals at this position, which
				// completes one round of its five tiles. The next deal therefore repeats the
				// grid's tile, now with the new pixel coordinates.
				for (int dealt = 1; dealt < 5; dealt++) {
					board.createCell(0, 0, row, col);
				}
				Cell again = board.createCell(7, 9, row, col);
				assertEquals(first.getTile(), again.getTile());
				assertEquals(7, again.getPixelX());
				assertEquals(9, again.getPixelY());
				assertEquals(row, again.getRow());
			}
		}
	}

	@Test
	public void positionsAreEqualByRowAndColumnAlone() {
		GameBoard board = new GameBoard();
		// Positions built on two different boards are equal when row and column match; swapping
		// the row and column makes them differ.
		assertEquals(new Position(board, 2, 3), new Position(new GameBoard(), 2, 3));
		assertNotEquals(new Position(board, 2, 3), new Position(board, 3, 2));
	}

	@Test
	public void scoreAddsUp() {
		GameBoard board = new GameBoard();
		board.addScore(LetterTile.TILE_Q.getPoints());
		board.addScore(LetterTile.TILE_A.getPoints());
		assertEquals(11, board.getScore());
	}
}
