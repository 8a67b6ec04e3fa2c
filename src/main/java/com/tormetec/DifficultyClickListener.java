/*
 * Opens the DifficultySelector screen from the mode selector with a slide transition, and clears
 * WordGame's current word and game state so no earlier game carries over.
 */
package com.tormetec;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.tormetec.state.WordGame;
import com.tormetec.wordaholic.R;

final class DifficultyClickListener implements OnClickListener{

	private ModeSelector selector;
	
	DifficultyClickListener(ModeSelector selector){
		this.selector=selector;
	}
	public final void onClick(View v) {
		Intent intent = new Intent(selector, com.tormetec.DifficultySelector.class);
		selector.startActivity(intent);
		selector.overridePendingTransition(R.anim.right_slide_in,R.anim.left_slide_out);
		WordGame.clearWord();
		WordGame.resetGame();

	}

}
