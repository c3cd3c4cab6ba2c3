/*
 * Handles clicks on the keyboard languages screen, with behaviour fixed by the index given at
 * construction. Index 0 acts as a back press, and any other index opens ReadyKeyboardActivity from
 * the activity. Launches go through a static helper that logs the call and ignores a null intent.
 */
package app.language;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import com.calrelia.stylishkeyboard.ReadyKeyboardActivity;
import com.calrelia.updatedKeyboardView.keypad_activity.KeyboardLanguagesActivity;
import com.safedk.android.utils.Logger;

public final class KeyboardLanguagesClickListener implements View.OnClickListener {
    public final int index;
    public final KeyboardLanguagesActivity activity;

    public KeyboardLanguagesClickListener(KeyboardLanguagesActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultIndex = index;
        KeyboardLanguagesActivity activity = this.activity;

        switch (defaultIndex) {
            case 0:
                int DEFAULT_INDEX = KeyboardLanguagesActivity.DEFAULT_INDEX;

                activity.onBackPressed();
                break;

            default:
                DEFAULT_INDEX = KeyboardLanguagesActivity.DEFAULT_INDEX;

                Intent intent = new Intent(activity, ReadyKeyboardActivity.class);
                startActivitySafely(activity, intent);
                break;
        }
    }

    /**
     * Logs a fixed call description first. It then starts the activity only for a non-null intent,
     * and a null intent returns quietly.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
