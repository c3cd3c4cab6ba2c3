package managers;

import android.app.Activity;

import prefs.SharedPrefsData;

/**
 * The saved-themes page's access to its activity and the app's prefs.
 */
public final class LocalThemeManager {
    public final Activity activity;
    public final SharedPrefsData prefs;

    public LocalThemeManager(Activity activity, SharedPrefsData prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }
}
