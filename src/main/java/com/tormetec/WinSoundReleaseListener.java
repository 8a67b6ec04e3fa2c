/*
 * Releases the success-sound MediaPlayer once playback completes, so each word's player is freed
 * after it plays.
 */
package com.tormetec;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

final class WinSoundReleaseListener implements OnCompletionListener {

	private WordSubmitListener submitter;
	
	WinSoundReleaseListener(WordSubmitListener submitter){
		this.submitter = submitter;
	}
	public final void onCompletion(MediaPlayer mp) {
		mp.release();
	}

}
