/*
 * Starts a WordFinder2 game with difficulty "baby" and a timerValue extra of 3000000, then clears
 * the shared WordGame word and game state.
 */
package com.tormetec;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.tormetec.state.WordGame;
import com.tormetec.wordaholic.R;

final class BabyClickListener implements OnClickListener{

	private DifficultySelector selector;
	
	BabyClickListener(DifficultySelector selector){
		this.selector = selector;
	}
	public final void onClick(View v) {
		Intent intent = new Intent(selector, com.tormetec.WordFinder2.class);
		intent.putExtra("timerValue", 3000000);
		intent.putExtra("difficulty", "baby");
		selector.startActivity(intent);
		selector.overridePendingTransition(R.anim.right_slide_in,R.anim.left_slide_out);
		// startActivity only queues the launch, so this reset runs before WordFinder2 is created.
		WordGame.clearWord();
		WordGame.resetGame();
	}

}
