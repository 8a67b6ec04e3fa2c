/*
 * Gives a TileView its new cell only when the tile's animation ends; WordSubmitListener sets both
 * public fields before starting the animation.
 */
package com.tormetec;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.tormetec.game.Cell;
import com.tormetec.ui.TileView;

public final class TileAnimationListener implements AnimationListener {

	public TileView tileView;
	public Cell cell;
	
	public final void onAnimationEnd(Animation animation) {
		tileView.cell = cell;
	}

	public final void onAnimationRepeat(Animation animation) {
		
	}

	public final void onAnimationStart(Animation animation) {
		
	}

}
