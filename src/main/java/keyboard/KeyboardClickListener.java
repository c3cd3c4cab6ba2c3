/*
 * Click handler for the two rows of the keyboard setup dialog, with the row chosen by mode. Mode 0
 * starts listening for input-method changes and opens the system keyboard picker. Any other mode
 * logs an analytics event and opens the input-method settings screen with request code 102, which
 * the dialog's onActivityResult uses to refresh its state.
 */
package keyboard;

import common.EventReceiver;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.safedk.android.utils.Logger;

import app.reflect.AnalyticsLogger;
import com.calrelia.stylishkeyboard.R;

public final class KeyboardClickListener implements View.OnClickListener {
    public final int mode;
    public final KeyboardSetupDialog owner;

    public KeyboardClickListener(KeyboardSetupDialog keyboardSetupDialog, int i) {
        this.mode = i;
        this.owner = keyboardSetupDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        KeyboardSetupDialog keyboardSetupDialog = this.owner;
        switch (i) {
            case 0:
                // Without a host activity there is nothing to register the receiver on, so the
                // click does nothing.
                if (keyboardSetupDialog.hostActivity != null) {
                    EventReceiver inputMethodReceiver = keyboardSetupDialog.inputMethodReceiver;
                    IntentFilter intentFilter = new IntentFilter("android.intent.action.INPUT_METHOD_CHANGED");
                    Activity activity = keyboardSetupDialog.hostActivity;
                    // The receiver is registered before the picker appears so that a change made
                    // there is caught; the dialog's onPause unregisters it.
                    activity.registerReceiver(inputMethodReceiver, intentFilter);
                    Object systemService = activity.getSystemService("input_method");
                    if (systemService != null) {
                        ((InputMethodManager) systemService).showInputMethodPicker();
                        return;
                    }
                    return;
                }
                return;
            default:
                AnalyticsLogger.logEvent(keyboardSetupDialog.hostActivity, "FlowActivity_OnButtonClick_event", "enableBtn");
                try {
                    startActivityForResultLogged(keyboardSetupDialog, new Intent("android.settings.INPUT_METHOD_SETTINGS"), 102);
                    return;
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(keyboardSetupDialog.hostActivity, "Error: Your device does not support 3rd-party keyboards. " + keyboardSetupDialog.hostActivity.getString(R.string.app_name) + " can not be added.", 1).show();
                    return;
                }
        }
    }

    /**
     * Logs a fixed marker line, then starts the activity for a result from the fragment; a null
     * intent is skipped after the log line.
     */
    public static void startActivityForResultLogged(Fragment fragment, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        fragment.startActivityForResult(intent, requestCode);
    }
}
