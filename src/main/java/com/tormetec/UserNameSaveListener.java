/*
 * Handles a dialog button. It stores the name typed into the text field under userName in the
 * given preferences. It then starts LeaderBoardTabManager from the owner's arcade activity with
 * TAB_ID 3.
 */
package com.tormetec;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

final class UserNameSaveListener implements DialogInterface.OnClickListener {
    private final SharedPreferences.Editor prefsEditor;
    private final EditText nameField;
    private WordSubmitClickListener owner;


    UserNameSaveListener(WordSubmitClickListener listener, EditText nameField, SharedPreferences.Editor editor) {
        this.owner = listener;
        this.nameField = nameField;
        this.prefsEditor = editor;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String name = nameField.getText().toString();
        prefsEditor.putString("userName", name);
        // commit writes synchronously, so the name is saved before the leaderboard activity is
        // started.
        prefsEditor.commit();
        Intent intent = new Intent(owner.arcade, LeaderBoardTabManager.class);
        intent.putExtra("TAB_ID", 3);
        owner.arcade.startActivity(intent);

    }
}
