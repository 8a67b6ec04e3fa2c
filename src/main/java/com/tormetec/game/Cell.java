package com.tormetec.game;

/**
 * Represents a single cell in the game layout: its tile, pixel position, row and column.
 */
public final class Cell {
    /**
     * The tile to write in this cell.
     */
    private final LetterTile tile;
    /**
     * The pixelX to position this cell.
     */
    private int pixelX;
    /**
     * The pixelY to position this cell.
     */
    private int pixelY;
    /**
     * Row and column are fixed at construction; only pixel position and selection change
     * afterwards.
     */
    private int row;
    private int col;
    /**
     * Whether this cell is selected.
     */
    private boolean selected = false;

    /**
     * A cell's tile never changes, so a new letter at the same position needs a new Cell. Cells
     * start unselected.
     */
    public Cell(LetterTile tile, int pixelX, int pixelY, int row, int col) {
        this.tile = tile;
        this.pixelX = pixelX;
        this.pixelY = pixelY;
        this.row = row;
        this.col = col;
    }

    /**
     * Returns the tile in this cell.
     */
    public LetterTile getTile() {
        return this.tile;
    }

    /**
     * Sets the pixelX to position this cell.
     */
    public void setPixelX(int pixelX) {
        // Pixel position is independent of row and column and may be moved freely for layout.
        this.pixelX = pixelX;
    }

    /**
     * Sets the selected state this cell.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns the pixelX to position this cell.
     */
    public int getPixelX() {
        return this.pixelX;
    }

    /**
     * Sets the pixelY to position this cell.
     */
    public void setPixelY(int pixelY) {
        this.pixelY = pixelY;
    }

    /**
     * Returns the pixelY to position this cell.
     */
    public int getPixelY() {
        return this.pixelY;
    }

    /**
     * Returns the row for this cell.
     */
    public int getRow() {
        return this.row;
    }

    /**
     * Returns the col for this cell.
     */
    public int getCol() {
        return this.col;
    }

    /**
     * Returns true if this cell is selected.
     */
    public boolean isSelected() {
        return this.selected;
    }


}
