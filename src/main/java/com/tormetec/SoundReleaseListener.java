package com.tormetec;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

final class SoundReleaseListener implements OnCompletionListener {

	private WordSubmitClickListener activity;
	
	SoundReleaseListener(WordSubmitClickListener activity){
		this.activity = activity;
	}
	/**
	 * Frees the player once the sound finishes. The player must not be used afterwards.
	 */
	public final void onCompletion(MediaPlayer mp) {
		mp.release();
	}
}
