package adapters;

import android.app.Activity;
import android.content.Intent;

import com.calrelia.serverManagement.apiRequestResponse.KeyboardProperities;
import com.calrelia.serverManagement.keyboardThemes.DownloadThemeServerActivity;

import prefs.SharedPrefsData;

/**
 * Hears a tap on a server theme's tile.
 */
public interface ThemeListener {
    void onThemeClick(KeyboardProperities theme);

    /**
     * Opens the download screen on a server theme: its inputs are the screen's statics and the
     * saved-themes list it keeps them in ("diy_themesbg" makes it a DIY background).
     */
    static void openTheme(Activity activity, SharedPrefsData prefs, KeyboardProperities theme, String themeName, String savedListKey) {
        DownloadThemeServerActivity.themeName = themeName;
        DownloadThemeServerActivity.themeId = theme.getId();
        DownloadThemeServerActivity.serverThemeJsonUrl = theme.getButton();
        DownloadThemeServerActivity.serverThemeJsonThumbUrl = theme.getThumbnail();
        DownloadThemeServerActivity.serverThemeJsonDiyThumbUrl = theme.getBackground();
        DownloadThemeServerActivity.keyTextColor = theme.getColorCode();
        DownloadThemeServerActivity.serverAdDisabled = theme.isPaid();
        prefs.setThemesList(savedListKey);
        activity.startActivity(new Intent(activity, DownloadThemeServerActivity.class));
    }
}
