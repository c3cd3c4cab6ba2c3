/*
 * Receiver that shows a long toast and prints a line when it gets the
 * general.intent.action.SHORTCUT_ADDED action; any other action does nothing.
 */
package com.calrelia.themesManagmenet.manageWallpapers.Icons;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class ShortcutReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Calling equals on the literal means an intent with a null action simply fails the test
        // instead of throwing.
        if ("general.intent.action.SHORTCUT_ADDED".equals(intent.getAction())) {
            Toast.makeText(context, "The shortcut has been added", Toast.LENGTH_LONG).show();
            System.out.println("The shortcut has been added");
        }
    }
}
