package com.tormetec;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

final class MenuReturnListener2 implements OnClickListener {

	private ScoreFetchTask task;
	
	MenuReturnListener2(ScoreFetchTask task){
		this.task = task;
	}
	/**
	 * OK button of the server-error dialog. It opens the main menu from the task's context.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(task.context, WordFinderMenu.class);
		task.context.startActivity(intent);

	}

}
