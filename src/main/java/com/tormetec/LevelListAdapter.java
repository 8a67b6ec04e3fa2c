/*
 * Supplies the rows of the arcade level picker, each showing a level name and an unlock or lock
 * icon. A row is enabled when its 1-based number is at most the LevelUnlocked value in the given
 * preferences, read again on every check.
 */
package com.tormetec;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormetec.wordaholic.R;

public final class LevelListAdapter extends ArrayAdapter {
	private final Context context;
	private final CharSequence[] levels;
	private SharedPreferences prefs;

	public LevelListAdapter(Context context, CharSequence[] levels, SharedPreferences prefs) {
		super(context, R.layout.rowlayout, levels);
		this.prefs = prefs;
		this.context = context;
		this.levels = levels;
	}

	@Override
	public final boolean areAllItemsEnabled() {
		// Returning false makes ListView ask isEnabled for each row, so locked rows can't be
		// clicked.
		return false;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		RowHolder holder=null;
		if (convertView == null) {
			// The context must be an Activity, or this cast throws.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			convertView = inflater.inflate(R.layout.rowlayout, null, true);
			holder = new RowHolder();
			holder.label = (TextView) convertView.findViewById(R.id.label);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			convertView.setTag(holder);
		} else {
			holder = (RowHolder) convertView.getTag();
		}
		holder.label.setText(levels[position]);
		if (isEnabled(position)) {
			holder.icon.setImageResource(R.drawable.unlock);
		} else {
			holder.icon.setImageResource(R.drawable.lock);
		}
		return convertView;
	}

	@Override
	public final boolean isEnabled(int position) {
		// With LevelUnlocked 3, positions 0 to 2 are enabled and position 3, level 4, is not.
		return (position + 1 <= unlockedLevel());
	}

	private int unlockedLevel() {
		final int answer = prefs.getInt("LevelUnlocked", -1);
		// A missing key gives -1, so level 1 is unlocked by default; a stored 0 is kept and
		// enables no rows.
		return (answer < 0 ? 1 : answer);
	}
}
