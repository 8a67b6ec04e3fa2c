/*
 * Supplies the letter tiles a new 5-by-5 board is dealt from: 25 groups of six tiles, one group
 * per cell. GameBoard.generateGrid makes a fresh BoardLayout for each grid. It shuffles the tiles
 * inside every group, then shuffles the order of the groups, and hands group i to the cell at row
 * i/5, column i%5, where a TileBag deals from it. Each instance builds its own template array, so
 * the shuffles made for one grid do not carry into the next.
 */
package com.tormetec.game.board;

import com.tormetec.game.LetterTile;

import java.util.Random;

/**
 * The template field has package access because GameBoard reads and reorders it directly.
 * Arrays.asList wraps each array without copying, so Collections.shuffle rearranges the template's
 * own rows and tiles in place. The row count must stay at 25, one for each cell of the grid. With
 * fewer rows, the cells left without a bag get no Cell. With more, group 25 maps to row 5 and runs
 * past the 5-by-5 cell array. For example, group 7 lands at row 1, column 2, and group 24 at row
 * 4, column 4. TileBag deals indices 0 to 4 in turn, so the tile shuffled into a group's sixth
 * slot is not dealt.
 */
public final class BoardLayout {
    private Random random = new Random();

    // Predefined tile groups, one per board cell. They are shuffled before use.

    LetterTile[][] template =

            {
                    {LetterTile.TILE_A, LetterTile.TILE_A, LetterTile.TILE_A,
                            LetterTile.TILE_F, LetterTile.TILE_R, LetterTile.TILE_S},
                    {LetterTile.TILE_A, LetterTile.TILE_A, LetterTile.TILE_E,
                            LetterTile.TILE_E, LetterTile.TILE_E, LetterTile.TILE_E},
                    {LetterTile.TILE_A, LetterTile.TILE_A, LetterTile.TILE_F,
                            LetterTile.TILE_I, LetterTile.TILE_R, LetterTile.TILE_S},
                    {LetterTile.TILE_A, LetterTile.TILE_D, LetterTile.TILE_E,
                            LetterTile.TILE_N, LetterTile.TILE_N, LetterTile.TILE_N},
                    {LetterTile.TILE_A, LetterTile.TILE_E, LetterTile.TILE_E,
                            LetterTile.TILE_E, LetterTile.TILE_E, LetterTile.TILE_M},
                    {LetterTile.TILE_A, LetterTile.TILE_E, LetterTile.TILE_E,
                            LetterTile.TILE_G, LetterTile.TILE_M, LetterTile.TILE_U},
                    {LetterTile.TILE_A, LetterTile.TILE_E, LetterTile.TILE_G,
                            LetterTile.TILE_M, LetterTile.TILE_N, LetterTile.TILE_N},
                    {LetterTile.TILE_A, LetterTile.TILE_F, LetterTile.TILE_I,
                            LetterTile.TILE_R, LetterTile.TILE_S, LetterTile.TILE_Y},
                    {LetterTile.TILE_B, LetterTile.TILE_J, LetterTile.TILE_K,
                            LetterTile.TILE_Q, LetterTile.TILE_X, LetterTile.TILE_Z},
                    {LetterTile.TILE_C, LetterTile.TILE_C, LetterTile.TILE_N,
                            LetterTile.TILE_S, LetterTile.TILE_T, LetterTile.TILE_W},
                    {LetterTile.TILE_C, LetterTile.TILE_E, LetterTile.TILE_I,
                            LetterTile.TILE_I, LetterTile.TILE_L, LetterTile.TILE_T},
                    {LetterTile.TILE_C, LetterTile.TILE_E, LetterTile.TILE_I,
                            LetterTile.TILE_L, LetterTile.TILE_P, LetterTile.TILE_T},
                    {LetterTile.TILE_C, LetterTile.TILE_E, LetterTile.TILE_I,
                            LetterTile.TILE_P, LetterTile.TILE_S, LetterTile.TILE_T},
                    {LetterTile.TILE_D, LetterTile.TILE_D, LetterTile.TILE_L,
                            LetterTile.TILE_N, LetterTile.TILE_O, LetterTile.TILE_R},
                    {LetterTile.TILE_D, LetterTile.TILE_H, LetterTile.TILE_H,
                            LetterTile.TILE_L, LetterTile.TILE_O, LetterTile.TILE_R},
                    {LetterTile.TILE_D, LetterTile.TILE_H, LetterTile.TILE_H,
                            LetterTile.TILE_N, LetterTile.TILE_O, LetterTile.TILE_T},
                    {LetterTile.TILE_D, LetterTile.TILE_H, LetterTile.TILE_L,
                            LetterTile.TILE_N, LetterTile.TILE_O, LetterTile.TILE_R},
                    {LetterTile.TILE_E, LetterTile.TILE_I, LetterTile.TILE_I,
                            LetterTile.TILE_I, LetterTile.TILE_T, LetterTile.TILE_T},
                    {LetterTile.TILE_E, LetterTile.TILE_M, LetterTile.TILE_O,
                            LetterTile.TILE_T, LetterTile.TILE_T, LetterTile.TILE_T},
                    {LetterTile.TILE_E, LetterTile.TILE_N, LetterTile.TILE_S,
                            LetterTile.TILE_S, LetterTile.TILE_S, LetterTile.TILE_U},
                    {LetterTile.TILE_F, LetterTile.TILE_I, LetterTile.TILE_P,
                            LetterTile.TILE_R, LetterTile.TILE_S, LetterTile.TILE_Y},
                    {LetterTile.TILE_G, LetterTile.TILE_O, LetterTile.TILE_R,
                            LetterTile.TILE_R, LetterTile.TILE_V, LetterTile.TILE_W},
                    {LetterTile.TILE_H, LetterTile.TILE_I, LetterTile.TILE_P,
                            LetterTile.TILE_R, LetterTile.TILE_R, LetterTile.TILE_Y},
                    {LetterTile.TILE_N, LetterTile.TILE_O, LetterTile.TILE_O,
                            LetterTile.TILE_T, LetterTile.TILE_U, LetterTile.TILE_W},
                    {LetterTile.TILE_O, LetterTile.TILE_O, LetterTile.TILE_O,
                            LetterTile.TILE_T, LetterTile.TILE_T, LetterTile.TILE_U},
            };

}
