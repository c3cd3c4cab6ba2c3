package common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import keyboard.KeyboardSetupDialog;

/**
 * Broadcasts the app listens for, chosen by kind: 4 the input method changed while the keyboard
 * setup dialog waits for the picker, so its steps are shown again.
 */
public final class EventReceiver extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public EventReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 4:
                ((KeyboardSetupDialog) target).refreshInputMethodStatus();
                return;
            default:
                return;
        }
    }
}
