/*
 * Releases a media player once it finishes playing, freeing its resources; after that call the
 * player cannot be started again.
 */
package com.tormetec;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

final class ArcadeWinSoundReleaseListener implements OnCompletionListener {

	private WordSubmitClickListener submitter;
	
	ArcadeWinSoundReleaseListener(WordSubmitClickListener submitter){
		this.submitter = submitter;
	}
	public final void onCompletion(MediaPlayer mp) {
		mp.release();
	}
}
