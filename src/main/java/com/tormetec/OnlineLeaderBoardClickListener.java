/*
 * Opens the online leaderboard screen from the main menu with a slide transition; no TAB_ID extra
 * is passed, unlike the arcade score path.
 */
package com.tormetec;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.tormetec.wordaholic.R;

final class OnlineLeaderBoardClickListener implements OnClickListener{

	private WordFinderMenu menu;
	
	OnlineLeaderBoardClickListener(WordFinderMenu menu){
		this.menu = menu;
	}
	public final void onClick(View v) {
		Intent intent = new Intent(menu,OnlineLeaderBoardTabManager.class);
		menu.startActivity(intent);
		menu.overridePendingTransition(R.anim.right_slide_in,R.anim.left_slide_out);
	}

}
