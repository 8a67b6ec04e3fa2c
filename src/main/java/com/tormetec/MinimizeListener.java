/*
 * Moves the whole task to the background without finishing the menu activity.
 */
package com.tormetec;

import android.view.View;
import android.view.View.OnClickListener;

final class MinimizeListener implements OnClickListener {

	private WordFinderMenu menu;
	
	MinimizeListener(WordFinderMenu menu){
		this.menu = menu;
	}
	public final void onClick(View v) {
		menu.moveTaskToBack(true);
	}

}
