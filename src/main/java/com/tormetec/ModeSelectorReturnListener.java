package com.tormetec;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

final class ModeSelectorReturnListener implements OnClickListener {

	private WordSubmitClickListener activity;
	
	ModeSelectorReturnListener(WordSubmitClickListener activity){
		this.activity = activity;
	}
	/**
	 * Returns to the mode selector. Nothing here finishes the arcade activity.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity.arcade, com.tormetec.ModeSelector.class);
		activity.arcade.startActivity(intent);
	}

}
