/*
 * Opens a level picker dialog: a ListView of the level_array names, backed by LevelListAdapter
 * reading unlock state from MyPrefsFile, with taps handled by LevelItemClickListener.
 */
package com.tormetec;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;

import com.tormetec.wordaholic.R;

final class LevelPickerListener implements OnClickListener {
	/**
	 * Package-visible because LevelItemClickListener reads it to start the arcade from this
	 * screen.
	 */
	final ModeSelector selector;

	LevelPickerListener(final ModeSelector selector) {
		this.selector = selector;
	}

	public final void onClick(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(selector);
		builder.setTitle("Pick a level: 1 - 10");
		final ListView lv = new ListView(selector);
		// MyPrefsFile is the same file ScoreSubmitter reads for serverAddress.
		final SharedPreferences prefs = selector.getSharedPreferences(
				"MyPrefsFile", Context.MODE_PRIVATE);
		CharSequence levels[] = selector.getResources().getTextArray(
				R.array.level_array);
		final LevelListAdapter levelAdapter = new LevelListAdapter(selector,
				levels, prefs);
		lv.setAdapter(levelAdapter);
		lv.setOnItemClickListener(new LevelItemClickListener(this));
		builder.setView(lv);
		final AlertDialog alert = builder.create();
		alert.show();
	}
}
