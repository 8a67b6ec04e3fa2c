/*
 * Releases the wrong-word MediaPlayer once playback completes, so each failed submission's player
 * is freed after it plays.
 */
package com.tormetec;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

final class WrongSoundReleaseListener implements OnCompletionListener {

	private WordSubmitListener submitter;
	
	WrongSoundReleaseListener(WordSubmitListener submitter){
		this.submitter = submitter;
	}
	public final void onCompletion(MediaPlayer mp) {
		mp.release();
		
	}

}
