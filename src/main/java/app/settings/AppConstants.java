/*
 * Holds keyboard-wide settings and state in static fields shared across the app, plus helpers that
 * load and save the selected language list in the THEME_PREFS SharedPreferences file. loadSettings
 * has to run before currentLanguage, selectLangIndex or selectedLanguages reflect stored values.
 * loadFontManager then builds a LanguageListAdapter from that list, and saveLanguages writes the
 * list back as JSON under the key loadSettings reads. isLatinLayout and isExtendedLayout classify
 * currentLanguage against fixed index sets.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import app.keyboard.LanguageListAdapter;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class AppConstants {
    public static String filesDirPath = null;
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public static final CopyOnWriteArrayList<String> cachedItems;
    public static boolean firstRun;
    public static boolean pendingUpdate = false;
    public static final String themePrefsName;
    public static boolean busy = false;
    public static final boolean touchEnabled = true;
    public static int langChangeFlag = 0;
    public static int currentLanguage = 0;
    public static boolean keyboardShown = false;
    public static boolean vibrateEnabled = true;
    public static final boolean soundEnabled = true;
    public static boolean autoCorrect = false;
    public static final boolean suggestionsEnabled = true;
    public static boolean keyPreview = true;
    public static boolean shiftLocked = false;
    public static ArrayList<String> selectedLanguages = new ArrayList();
    public static final float keyScale = 0.3f;
    public static LanguageListAdapter fontManager = null;
    public static String selectedLanguageName = "English";
    public static final String fontsFolderName = "Fonts";
    public static int keyTextSize = 26;
    public static int selectLangIndex = 0;
    public static final int backgroundColor = -14521120;
    public static boolean swipeEnable = false;
    public static int selectedFontIndex = -1;
    public static PopupWindow popupWindow;
    public static TextView popupLabel;
    public static int keyboardLayout;
    public static boolean hapticFeedback = false;
    public static final int maxAlpha = 255;
    public static final int fullAlpha = 255;
    public static boolean autoCapitalize = true;
    public static boolean isRefreshPending = false;
    public static boolean isAutoSpell = true;
    public static boolean isSuggestion = true;
    public static boolean isSound = false;
    public static boolean needsLayoutReset = false;
    public static int previousLayoutIndex = 0;
    public static int keyTextColor = -1;
    public static boolean keyboardSwitched = false;
    public static boolean useTextEmojis = true;
    public static int selectedLangListSizeF;
    public static int nFlag;
    public static final ArrayList<String> dataList = new ArrayList<>();
    static {
        // The 25000 only sets the initial capacity of the temporary ArrayList, so cachedItems
        // starts out empty.
        cachedItems = new CopyOnWriteArrayList(new ArrayList(25000));
        themePrefsName = "THEME_PREFS";
        firstRun = true;
    }

    public static int dpToPx(int dp, Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Unit 1 is COMPLEX_UNIT_DIP, so the value scales by screen density. For example, 24 dp at
        // density 2.0 gives 48 px, and any fraction is truncated by the cast.
        return (int) TypedValue.applyDimension(1, dp, displayMetrics);
    }

    public static boolean isLatinLayout() {
        int i = currentLanguage;
        // Every index accepted here is also accepted by isExtendedLayout, so a Latin layout always
        // counts as extended.
        return i == 0 || i == 1 || i == 2 || i == 5 || i == 6 || i == 7 || i == 9 || i == 10 || i == 11 || i == 18 || i == 19 || i == 20 || i == 24 || i == 25 || i == 28 || i == 29 || i == 33 || i == 30 || i == 34 || i == 36 || i == 42;
    }

    public static boolean isExtendedLayout() {
        int i = currentLanguage;
        // Covers indices beyond the Latin set, e.g. 4 is extended but not Latin.
        return i == 0 || i == 1 || i == 2 || i == 4 || i == 5 || i == 6 || i == 7 || i == 8 || i == 9 || i == 10 || i == 11 || i == 12 || i == 14 || i == 15 || i == 18 || i == 19 || i == 20 || i == 24 || i == 25 || i == 26 || i == 28 || i == 29 || i == 30 || i == 31 || i == 32 || i == 33 || i == 34 || i == 35 || i == 36 || i == 38 || i == 39 || i == 40 || i == 42;
    }

    public static void loadFontManager(Context context) {
        // With an empty list, fontManager keeps whatever value it already had, which may be null.
        if (!selectedLanguages.isEmpty()) {
            fontManager = new LanguageListAdapter(context, selectedLanguages);
        }
    }

    public static void loadSettings(Context context) {
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        // Mode 4 is MODE_MULTI_PROCESS, while saveLanguages opens the same file with mode 0,
        // MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences(themePrefsName, 4);
        swipeEnable = sharedPreferences.getBoolean("swipeEnable", true);
        filesDirPath = context.getFilesDir().getAbsolutePath();
        selectedLanguages = new ArrayList();
        ArrayList arrayList = new ArrayList();
        String str = sharedPreferences.getString("SelectedLanguages", "NOPREFSAVED");
        boolean loaded = false;
        // The sentinel default means the key was never saved.
        if (str.matches("NOPREFSAVED")) {
            arrayList = new ArrayList();
        } else {
            try {
                JSONArray jSONArray = new JSONArray(str);
                // A malformed string throws JSONException, which leaves loaded false so the
                // defaults are used.
                for (int i = 0; i < jSONArray.length(); i++) {
                    arrayList.add(jSONArray.getString(i));
                }
                // A stored empty array still counts as loaded, so the list stays empty and no
                // defaults are added.
                loaded = true;
            } catch (JSONException unused) {
                arrayList = new ArrayList();
            }
        }
        // Nothing saved or unreadable: fall back to the default English layouts.
        if (!loaded) {
            arrayList.add("English.0");
            arrayList.add("English(AZERTY).1");
            arrayList.add("English(QWERTZ).2");
        }
        selectedLanguages = arrayList;
        // The remaining values are read independently of the list, so currentLanguage can point
        // outside the loaded entries.
        currentLanguage = sharedPreferences.getInt("CurrLang", 0);
        selectLangIndex = sharedPreferences.getInt("SelectLang", 0);
        selectedLanguageName = sharedPreferences.getString("SelectLangName", "English");
        langChangeFlag = sharedPreferences.getInt("flg_lang_change", 0);
    }

    public static void saveLanguages(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(themePrefsName, 0).edit();
        // The list is stored as a JSON array string that loadSettings parses back. apply writes
        // asynchronously, so a read right after may not yet see the change on disk.
        editor.putString("SelectedLanguages", new JSONArray(selectedLanguages).toString());
        editor.apply();
    }
}
