/*
 * A dialog button handler that opens ModeSelector from the arcade activity; unlike the menu
 * handlers it sets no slide transition and leaves WordGame's state unchanged.
 */
package com.tormetec;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

final class ModeSelectorReturnListener implements OnClickListener {

	private WordSubmitClickListener submitter;
	
	ModeSelectorReturnListener(WordSubmitClickListener submitter){
		this.submitter = submitter;
	}
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(submitter.arcade, com.tormetec.ModeSelector.class);
		submitter.arcade.startActivity(intent);
	}

}
