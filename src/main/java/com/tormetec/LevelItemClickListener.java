/*
 * Starts WordFinderArcade when a row of the level list is tapped, passing the tapped row's
 * position as levelSelected, then resets WordGame.
 */
package com.tormetec;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.tormetec.state.WordGame;
import com.tormetec.wordaholic.R;

final class LevelItemClickListener implements OnItemClickListener {

	private LevelPickerListener picker;
	
	LevelItemClickListener(LevelPickerListener picker){
		this.picker = picker;
	}
	public final void onItemClick(AdapterView parent, final View view, int position,
			long id) {	
		final Intent intent = new Intent(picker.selector, WordFinderArcade.class);
		// The position is 0-based, so the first level arrives as 0, unlike the 1-based level
		// ArcadeRetryListener stores.
		intent.putExtra("levelSelected", position);
		picker.selector.startActivity(intent);
		picker.selector.overridePendingTransition(R.anim.right_slide_in,R.anim.left_slide_out);
		WordGame.clearWord();
		WordGame.resetGame();

	}

}
