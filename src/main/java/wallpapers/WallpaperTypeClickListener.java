/*
 * Click handler for the sheet's three buttons. It maps button index 0, 1 or any other value to
 * selectedMode 1, 2 or 3. It sets the mode before starting a new SetupTask, so the task sees the
 * choice. A fresh task is built on every click because an AsyncTask can run only once.
 */
package wallpapers;

import android.view.View;

import app.fonts.ui.SetupTask;

public final class WallpaperTypeClickListener implements View.OnClickListener {
    public final WallpaperSheetFragment owner;
    public final int selectedType;

    public WallpaperTypeClickListener(WallpaperSheetFragment owner, int selectedType) {
        this.selectedType = selectedType;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        int type = this.selectedType;
        WallpaperSheetFragment fragment = this.owner;
        // Index 2, the home-and-lock button, falls to the else branch and gives mode 3.
        if (type == 0) {
            fragment.selectedMode = 1;
            new SetupTask(fragment).execute(new Void[0]);
        } else if (type == 1) {
            fragment.selectedMode = 2;
            new SetupTask(fragment).execute(new Void[0]);
        } else {
            fragment.selectedMode = 3;
            new SetupTask(fragment).execute(new Void[0]);
        }
    }
}
