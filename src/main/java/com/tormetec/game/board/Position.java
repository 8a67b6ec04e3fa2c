/*
 * Keys GameBoard's tile-bag map by row and column; equality ignores the board reference, so
 * Positions with equal row and col match.
 */
package com.tormetec.game.board;

/**
 * Represents a location on the board.
 */
public final class Position
{
	private GameBoard board;

	public Position(GameBoard board, int row, int col)
	{
		this.board = board;
		this.row = row;
		this.col = col;
	}
	
	public int row;
	public int col;
	
	@Override
	public boolean equals(Object object)
	{
		Position right = (Position)object;
		return this.row == right.row
			&& this.col == right.col;
	}
	
	@Override
	public int hashCode()
	{
		return row + col;
	}
}
