/*
 * Releases a MediaPlayer as soon as its clip finishes playing, so each one-shot sound frees its
 * player afterwards.
 */
package com.tormetec;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

final class ArcadeWrongSoundReleaseListener implements OnCompletionListener{

	private WordSubmitClickListener submitter;
	
	ArcadeWrongSoundReleaseListener(WordSubmitClickListener submitter){
		this.submitter = submitter;
	}
	public final void onCompletion(MediaPlayer mp) {
		mp.release();
	}

}
