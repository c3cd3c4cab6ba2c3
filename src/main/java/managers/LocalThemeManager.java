/*
 * Seeds the saved keyboard-theme list with six built-in themes when the constructor runs and finds
 * that list empty. Nothing is written otherwise, so a list that already holds themes is left as it
 * is. Each theme's button drawable is looked up by name. The new list is stored through TinyDB and
 * also placed in LoadThemesTopView.arrayList_theme, so the in-memory copy matches what was saved.
 */
package managers;

import android.app.Activity;
import android.graphics.Color;

import com.calrelia.themesManagmenet.customFonts.TinyDB;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.LoadThemesTopView;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.ThemeModel;

import java.util.ArrayList;

import prefs.SharedPrefsData;

/**
 * The themes that come with the app: on first use the saved-themes list is seeded with them (key
 * buttons btn01..btn06, white key text, no background picture; the first three unlocked).
 */
public final class LocalThemeManager {
    public static final int LOCAL_THEMES = 6;
    public final Activity activity;
    public final SharedPrefsData prefs;

    public LocalThemeManager(Activity activity, SharedPrefsData prefs) {
        this.activity = activity;
        this.prefs = prefs;
        TinyDB tinyDB = new TinyDB(activity);
        if (tinyDB.getCustomThemes(LoadThemesTopView.kbThemesSavedListTag, ThemeModel.class).isEmpty()) {
            ArrayList<ThemeModel> themes = new ArrayList<>();
            for (int i = 1; i <= LOCAL_THEMES; i++) {
                // The drawable is looked up by name, so i = 2 looks up "btn02"; getIdentifier
                // yields 0 when no drawable has that name.
                int button = activity.getResources().getIdentifier("btn0" + i, "drawable", activity.getPackageName());
                ThemeModel theme = new ThemeModel();
                theme.setImage_id(button);
                theme.setThemeBtn(button);
                theme.setThemeBtnTxtColor(Color.WHITE);
                theme.setItem_name("Theme " + i);
                theme.setThemeDownloaded(i <= 3);
                themes.add(theme);
            }
            tinyDB.putListObject(LoadThemesTopView.kbThemesSavedListTag, themes);
            LoadThemesTopView.arrayList_theme = themes;
        }
    }
}
