package com.tormetec;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

final class NameEntryListener implements OnClickListener{

	private final EditText nameInput;
	private WordSubmitClickListener submitter;
	private final int totalScore;
	private final SharedPreferences.Editor editor;
	
	NameEntryListener(WordSubmitClickListener submitter, final EditText nameInput, final SharedPreferences.Editor editor, final int totalScore){
		this.submitter = submitter;
		this.nameInput = nameInput;
		this.editor = editor;
		this.totalScore = totalScore;
	}
	/**
	 * Saves the typed name, then submits the arcade total as the score under "arcade". It then
	 * opens the online leaderboard on tab 3. commit() writes synchronously.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		String value = nameInput.getText().toString();
		editor.putString("userName", value);
		editor.commit();
		submitter.arcade.scoreSubmitter = new ScoreSubmitter(submitter.arcade, (long)totalScore, value, "arcade");
		submitter.arcade.scoreSubmitter.submit();
		Intent intent = new Intent(submitter.arcade,OnlineLeaderBoardTabManager.class);
		intent.putExtra("TAB_ID", 3);
		submitter.arcade.startActivity(intent);
	}
}
