package com.tormetec;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

final class NameEntryListener implements OnClickListener{

	private final EditText nameInput;
	private WordSubmitClickListener activity;
	private final int level;
	private final SharedPreferences.Editor editor;
	
	NameEntryListener(WordSubmitClickListener activity, final EditText nameInput, final SharedPreferences.Editor editor, final int level){
		this.activity = activity;
		this.nameInput = nameInput;
		this.editor = editor;
		this.level = level;
	}
	/**
	 * Saves the typed name, then submits the level as the score under "arcade". It then opens the
	 * online leaderboard on tab 3. commit() writes synchronously.
	 */
	public final void onClick(DialogInterface dialog, int arg1) {
		String value = nameInput.getText().toString();
		editor.putString("userName", value);
		editor.commit();
		activity.arcade.controller = new ScoreSubmitter(activity.arcade, (long)level, value, "arcade");
		activity.arcade.controller.submit();
		Intent intent = new Intent(activity.arcade,OnlineLeaderBoardTabManager.class);
		intent.putExtra("TAB_ID", new Integer(3));
		activity.arcade.startActivity(intent);
	}
}
