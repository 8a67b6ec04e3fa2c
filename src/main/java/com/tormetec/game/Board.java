package com.tormetec.game;

/**
 * Represents the game board that has a set of cells arranged in a grid, and tracks score.
 */
public interface Board {
    /**
     * Creates a cell at the given row and col with the next tile for that position.
     *
     * @param pixelX the pixel x position of the cell.
     * @param pixelY the pixel y position of the cell.
     * @param row    row of the cell.
     * @param col    column of cell.
     */
    public Cell createCell(int pixelX, int pixelY, int row, int col);

    /**
     * Adds the given points to the running board score.
     */
    public void addScore(int points);

    /**
     * Set the cells for this board to the given grid.
     */
    public void setGrid(Cell[][] grid);

    /**
     * Generates a new grid of cells based on the game layout and returns it.
     */
    public Cell[][] generateGrid();

    /**
     * Returns the grid of cells.
     */
    public Cell[][] getGrid();

    /**
     * Returns the current score for the board.
     */
    public int getScore();
}
