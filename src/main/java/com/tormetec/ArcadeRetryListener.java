/*
 * A dialog button handler that restarts arcade play at a fixed level: it stores that level and its
 * word target in ArcadeProgress, then opens WordFinderArcade from the submitter's arcade activity
 * with a slide transition.
 */
package com.tormetec;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

import com.tormetec.game.ArcadeLevel;
import com.tormetec.state.ArcadeProgress;
import com.tormetec.wordaholic.R;

final class ArcadeRetryListener implements OnClickListener{

	private WordSubmitClickListener submitter;
	private final int level;
	
	ArcadeRetryListener(WordSubmitClickListener submitter,int level){
		this.submitter = submitter;
		this.level = level;
	}
	/**
	 * Levels are 1-based: level 1 reads the first ArcadeLevel entry, and 0 or a value past the last
	 * entry throws.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		ArcadeProgress.setLevel(level);
		// The target is looked up after setLevel, through getLevel, so it matches the level just
		// stored.
		ArcadeProgress.setWordsToFind(ArcadeLevel.values()[ArcadeProgress.getLevel()-1].getWordsToFind());
	    Intent intent = new Intent(submitter.arcade, com.tormetec.WordFinderArcade.class);
		submitter.arcade.startActivity(intent);
		submitter.arcade.overridePendingTransition(R.anim.right_slide_in,R.anim.left_slide_out);
	}

}
