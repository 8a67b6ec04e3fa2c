package com.tormetec;

import android.content.DialogInterface;
import android.content.Intent;

/**
 *
 * Listener that returns the user from the currently shown activity to the WordFinderMenu: the OK
 * button of both server-error dialogs.
 *
 */
final class MenuReturnListener implements android.content.DialogInterface.OnClickListener {
    private ScoreFetchTask owner;

    /**
     * The owner's context is read at click time, not when this listener is created.
     */
    MenuReturnListener(ScoreFetchTask task) {
        this.owner = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Always returns to the menu, whichever dialog button was pressed.
        Intent intent = new Intent(owner.context, WordFinderMenu.class);
        owner.context.startActivity(intent);
    }


}
