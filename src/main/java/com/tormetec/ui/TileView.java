/*
 * Draws one board tile by choosing its cell's selected or unselected image path from the
 * LetterTile, decoding that asset once into a map shared by every TileView, and stretching it over
 * the view's bounds. The cell field must be set before the first draw.
 */
package com.tormetec.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import com.tormetec.game.Cell;
import com.tormetec.game.LetterTile;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * One tile of the board: draws its cell's letter image, selected or unselected.
 */
public final class TileView extends View {
    // The tile images, decoded once.
    private static final Map<String, Bitmap> IMAGES = new HashMap<String, Bitmap>();
    /**
     * GameBoardView sets this right after construction; onDraw reads it directly.
     */
    public Cell cell;

    public TileView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        LetterTile tile = cell.getTile();
        String path = cell.isSelected() ? tile.getSelectedImagePath() : tile.getUnselectedImagePath();
        Bitmap image = IMAGES.get(path);
        // On a cache miss the asset is decoded and kept for all tiles.
        if (image == null) {
            try (InputStream in = getContext().getAssets().open(path)) {
                image = BitmapFactory.decodeStream(in);
                IMAGES.put(path, image);
            } catch (IOException e) {
                Log.e("TileView", "No image " + path, e);
                // With no image, the tile is left undrawn.
                return;
            }
        }
        // A null source rect draws the whole bitmap, scaled to fill the view.
        canvas.drawBitmap(image, null, new Rect(0, 0, getWidth(), getHeight()), null);
    }
}
