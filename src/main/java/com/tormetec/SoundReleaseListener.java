package com.tormetec;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

final class SoundReleaseListener implements OnCompletionListener {

	private WordSubmitClickListener submitter;
	
	SoundReleaseListener(WordSubmitClickListener submitter){
		this.submitter = submitter;
	}
	/**
	 * Frees the player once the sound finishes. The player must not be used afterwards.
	 */
	public final void onCompletion(MediaPlayer mp) {
		mp.release();
	}
}
