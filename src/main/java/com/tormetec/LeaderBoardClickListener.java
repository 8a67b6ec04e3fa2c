/*
 * Opens the LeaderBoardTabManager screen from the main menu with a slide transition, without
 * finishing the menu.
 */
package com.tormetec;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.tormetec.wordaholic.R;

final class LeaderBoardClickListener implements OnClickListener{

	private WordFinderMenu menu;
	
	LeaderBoardClickListener(WordFinderMenu menu){
		this.menu = menu;
	}
	public final void onClick(View v) {
		Intent intent = new Intent(menu,LeaderBoardTabManager.class);
		menu.startActivity(intent);
		menu.overridePendingTransition(R.anim.right_slide_in,R.anim.left_slide_out);
	}

}
