/*
 * Runnable for MainActivity that does one of two jobs by action code: 0 starts the
 * LoadThemesTopView task, and any other value swaps the loading layout for the tab layout.
 */
package app.ui.handlers;

import com.calrelia.themesManagmenet.MainActivity;
import com.calrelia.themesManagmenet.R;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.LoadThemesTopView;

public final class MainViewRunnable implements Runnable {
    public final int action;
    public final MainActivity activity;

    public MainViewRunnable(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                // A new task instance is created on every run, with the empty string as its single
                // argument.
                new LoadThemesTopView(mainActivity).execute("");
                return;
            default:
                // 8 is View.GONE and 0 is View.VISIBLE; these view changes must run on the UI
                // thread.
                mainActivity.findViewById(R.id.layoutLoading).setVisibility(8);
                mainActivity.findViewById(R.id.layoutTabView).setVisibility(0);
                return;
        }
    }
}
