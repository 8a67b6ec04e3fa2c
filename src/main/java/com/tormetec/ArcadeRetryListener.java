package com.tormetec;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

import com.tormetec.game.Level2;
import com.tormetec.state.ArcadeProgress;
import com.tormetec.wordaholic.R;

final class ArcadeRetryListener implements OnClickListener{

	private WordSubmitClickListener activity;
	private final int level;
	
	ArcadeRetryListener(WordSubmitClickListener arcade,int level){
		this.activity = arcade;
		this.level = level;
	}
	/**
	 * Levels are 1-based: level 1 reads the first Level2 entry, and 0 or a value past the last
	 * entry throws.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		ArcadeProgress.setLevel(level);
		ArcadeProgress.setWordsToFind(Level2.values()[ArcadeProgress.getLevel()-1].getPoints());
	    Intent intent = new Intent(activity.arcade, com.tormetec.WordFinderArcade.class);
		activity.arcade.startActivity(intent);
		activity.arcade.overridePendingTransition(R.anim.right_slide_in,R.anim.left_slide_out);
	}

}
