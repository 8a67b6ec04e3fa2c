package com.tormetec.game;

import java.util.Locale;

/**
 * Tile values run from 1 for common letters up to 10 for Q and Z.
 */
public enum LetterTile {
    TILE_A("A", 1),
    TILE_B("B", 3),
    TILE_C("C", 3),
    TILE_D("D", 2),
    TILE_E("E", 1),
    TILE_F("F", 4),
    TILE_G("G", 2),
    TILE_H("H", 4),
    TILE_I("I", 1),
    TILE_J("J", 8),
    TILE_K("K", 5),
    TILE_L("L", 1),
    TILE_M("M", 3),
    TILE_N("N", 1),
    TILE_O("O", 1),
    TILE_P("P", 3),
    TILE_Q("Q", 10),
    TILE_R("R", 1),
    TILE_S("S", 1),
    TILE_T("T", 1),
    TILE_U("U", 1),
    TILE_V("V", 4),
    TILE_W("W", 4),
    TILE_X("X", 8),
    TILE_Y("Y", 4),
    TILE_Z("Z", 10),;

    // The tile's letter.
    private String letter;

    // The points the letter is worth.
    private int points;

    private LetterTile(String letter, int points) {
        this.letter = letter;
        this.points = points;
    }

    /**
     * Image paths use the lower-case letter: TILE_Q gives "gfx/hex_q_selected.png" and
     * "gfx/hex_q_unselected.png".
     */
    public String getSelectedImagePath() {
        return "gfx/hex_" + letter.toLowerCase(Locale.ROOT) + "_selected.png";
    }

    public String getUnselectedImagePath() {
        return "gfx/hex_" + letter.toLowerCase(Locale.ROOT) + "_unselected.png";
    }

    /**
     * Returns the letter associated with this tile. Always in upper case.
     */
    public String getLetter() {
        return letter;
    }

    /**
     * Returns the number of points for this tile. Always greater than 0.
     */
    public int getPoints() {
        return points;
    }
}
