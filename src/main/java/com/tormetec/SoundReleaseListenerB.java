package com.tormetec;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

final class SoundReleaseListenerB implements OnCompletionListener{

	private WordSubmitClickListener activity;
	
	SoundReleaseListenerB(WordSubmitClickListener activity){
		this.activity = activity;
	}
	/**
	 * Releases the player when its sound ends. After this it must not be reused.
	 */
	public final void onCompletion(MediaPlayer mp) {
		mp.release();
	}

}
