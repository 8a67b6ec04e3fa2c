/*
 * Shows a help dialog whose only content is a TextView holding fixed text about arcade and timed
 * play.
 */
package com.tormetec;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

final class InfoDialogListener implements OnClickListener{

	private WordFinderMenu menu;
	
	InfoDialogListener(WordFinderMenu menu){
		this.menu = menu;
	}
	public final void onClick(View v) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(menu);
		// The TextView is created in code and set as the dialog's whole view; no title or buttons
		// are set, so the dialog is closed with the Back key.
		final TextView textView = new TextView(menu);
		// The bonus of 15 seconds every 5 words described here matches WordSubmitListener, which
		// adds 15000 to timeLeft on every fifth word, so change both together.
		textView.setText("Arcade Mode\nYou have to go through 10 grueling levels.  " +
				"Your scores will multiply as you go through and unlock new levels.  " +
				"The higher the level, the more words you have to make!!\n\n" +
				"Take your time and pick words with the highest points to get a great " +
				"score to publish online for bragging rights Good Luck!! \n\n" +
				"Timed Mode\n\nThe aim of the game is to gain points by creating words " +
				"from the selection of 25 letters given to you on-screen. You can only " +
				"select letters that are adjacent to the previous selection. \n\n" +
				"Add letters to a word by clicking on the letters - then click " +
				"the 'submit' button when you've made a complete word to get the points.\n\n" +
				"Every 5 words you gain an additional 15 seconds. Good Luck!!");
		builder.setView(textView);
		builder.show();
	}

}
