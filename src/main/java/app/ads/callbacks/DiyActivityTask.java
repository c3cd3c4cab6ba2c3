/*
 * A Runnable bound to a CustomDiyActivity. Action 0 starts a SetupTask with mode 1. Any other
 * action shows the root layout, hides the tab layout, redraws the keyboard and wires the
 * delete-theme button to a ClickListener that holds this task.
 */
package app.ads.callbacks;

import android.view.View;

import com.calrelia.stylishkeyboard.R;
import com.calrelia.themesManagmenet.manageDiy.CustomDiyActivity;

import app.listeners.ClickListener;

import app.fonts.ui.SetupTask;

public final class DiyActivityTask implements Runnable {

    public final int action;

    public DiyActivityTask(CustomDiyActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final CustomDiyActivity activity;

    @Override
    public final void run() {


        switch (action) {
            case 0:

                new SetupTask(activity,1).execute("");

                break;
            default:

                activity.rootLayout.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the tab layout's space in the layout, unlike GONE.
                activity.tabLayout.setVisibility(View.INVISIBLE);
                activity.refreshKeyboardView();

                View imgView = activity.findViewById(R.id.btn_prEditDeleteTheme);

                // The button is looked up on every run, and each run replaces any listener set
                // earlier.
                imgView.setOnClickListener(new ClickListener(this, 8));

                break;
        }
    }

}
