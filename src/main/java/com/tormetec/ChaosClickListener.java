/*
 * Starts a WordFinder2 game with a timerValue extra of 30000 and the difficulty name from the
 * Chaos string resource, then resets the shared WordGame state.
 */
package com.tormetec;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.tormetec.state.WordGame;
import com.tormetec.wordaholic.R;

final class ChaosClickListener implements OnClickListener{

	private DifficultySelector selector;
	
	ChaosClickListener(DifficultySelector selector){
		this.selector = selector;
	}
	public final void onClick(View v) {
		Intent intent = new Intent(selector, com.tormetec.WordFinder2.class);
		intent.putExtra("timerValue", 30000);
		intent.putExtra("difficulty", selector.getResources().getString(R.string.Chaos));
		selector.startActivity(intent);
		selector.overridePendingTransition(R.anim.right_slide_in,R.anim.left_slide_out);
		// The reset follows startActivity, which only queues the launch, so the new screen sees
		// the cleared state.
		WordGame.clearWord();
		WordGame.resetGame();
	}
}
