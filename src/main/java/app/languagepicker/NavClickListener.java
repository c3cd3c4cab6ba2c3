/*
 * Handles the navigation buttons on AppLanguagesActivity, with the action chosen at construction.
 * Action 0 acts as a back press. Any other value starts MainActivity and then finishes the current
 * activity. startActivityLogged writes a SafeDK log line before each start and skips null intents.
 */
package app.languagepicker;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calrelia.themesManagmenet.MainActivity;
import com.calrelia.updatedKeyboardView.keypad_activity.app_language.AppLanguagesActivity;
import com.safedk.android.utils.Logger;

public final class NavClickListener implements View.OnClickListener {
    public final int action;
    public final AppLanguagesActivity activity;

    public NavClickListener(AppLanguagesActivity appLanguagesActivity, int i) {
        this.action = i;
        this.activity = appLanguagesActivity;
    }

    @Override
    public final void onClick(View v) {
        AppLanguagesActivity activity = this.activity;
        switch (this.action) {
            // 0 is the back button; every other action opens MainActivity.
            case 0:
                activity.onBackPressed();
                return;
            default:
                startActivityLogged(activity, new Intent(activity, MainActivity.class));
                activity.finish();
                return;
        }
    }

    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is still logged but starts nothing.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
