/*
 * Opens the ModeSelector screen from the main menu with a slide transition, and clears WordGame's
 * current word and game state so a new game starts fresh.
 */
package com.tormetec;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.tormetec.state.WordGame;
import com.tormetec.wordaholic.R;

final class ModeSelectorClickListener implements OnClickListener {

	private WordFinderMenu activity;

	ModeSelectorClickListener(WordFinderMenu activity) {
		this.activity = activity;
	}
	public final void onClick(View v) {
		Intent intent = new Intent(activity, ModeSelector.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.right_slide_in,R.anim.left_slide_out);
		WordGame.clearWord();
		WordGame.resetGame();
	}

}
