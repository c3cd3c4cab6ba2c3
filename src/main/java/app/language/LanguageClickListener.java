/*
 * Toggles one language row in the shared selection set, then saves the whole selection to
 * preferences. Selecting a row adds "name.position" and then either opens ReadyKeyboardActivity or
 * finishes the activity, depending on a stored flag. Deselecting removes the entry unless it is
 * the last one. Afterwards the first entry in the set sets the current language index and name.
 * These are stored with the selection's JSON through the adapter's editor in a single apply.
 */
package app.language;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import com.calrelia.stylishkeyboard.ReadyKeyboardActivity;
import com.safedk.android.utils.Logger;
import java.util.ArrayList;
import app.settings.AppConstants;
import org.json.JSONArray;
import text.StringUtils;
import util.CollectionUtils;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageViewHolder holder;
    public final String langName;
    public final int position;
    public final LanguageAdapter owner;

    public LanguageClickListener(
        LanguageViewHolder holder,
        String langName,
        int position,
        LanguageAdapter owner
    ) {
        this.holder = holder;
        this.langName = langName;
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        LanguageViewHolder holder = this.holder;
        String langName = this.langName;
        LanguageAdapter owner = this.owner;

        AppConstants.langChangeFlag = 0;
        CompoundButton checkBox = holder.checkBox;
        // The checkbox state, not the set, decides the direction. The two agree because
        // onBindViewHolder sets the box from the set.
        if (!checkBox.isChecked()) {
            AppConstants.selectedLanguages.add(langName + '.' + position);
            checkBox.setChecked(true);

            // A missing or false "ReadyActivity" flag sends the user on to ReadyKeyboardActivity,
            // and true finishes the activity. In both cases the preference writes below still run.
            if (!owner.helper.prefs.getBoolean("ReadyActivity", false)) {
                Activity activity = owner.activity;
                Intent intent = new Intent(activity, ReadyKeyboardActivity.class);
                startActivitySafely(activity, intent);
            } else {
                Activity activity = owner.activity;
                activity.finish();
            }
        } else if (checkBox.isChecked()) {
            checkBox.setChecked(false);
            // Keep at least one language selected.
            if (AppConstants.selectedLanguages.size() > 1) {
                AppConstants.selectedLanguages.remove(langName + '.' + position);
            } else {
                // Re-ticks the box so the last selected language cannot be cleared, and leaves the
                // set unchanged.
                checkBox.setChecked(true);
            }
        }

        Activity activity = owner.activity;
        AppConstants.loadFontManager(activity);
        int size = AppConstants.selectedLanguages.size();
        SharedPreferences.Editor editor = owner.editor;
        // With one language left, the flag is reset in the editor here. The shared value, already
        // 0, is written again below.
        if (size == 1) {
            AppConstants.langChangeFlag = 0;
            editor.putInt("flg_lang_change", 0);
        }

        ArrayList<String> selectedLanguages = AppConstants.selectedLanguages;
        String lang = CollectionUtils.first(selectedLanguages);

        // Entries look like "name.position".
        String substring = lang.substring(StringUtils.lastIndexOf(lang, ".", 6) + 1);
        // The number after the dot found by lastIndexOf becomes the current language. For example,
        // "French.1" gives 1. parseInt throws NumberFormatException if that text is not an
        // integer.
        AppConstants.currentLanguage = Integer.parseInt(substring);
        // Stores the last index of the set, which is not the position of any particular language.
        AppConstants.selectLangIndex = AppConstants.selectedLanguages.size() - 1;
        // The name is cut before "(" when present, otherwise before the first ".". For example,
        // "English (US).0" gives "English " with a trailing space, and "French.1" gives "French".
        AppConstants.selectedLanguageName = lang.substring(
            0,
            StringUtils.contains(lang, "(")
                ? StringUtils.indexOf(lang, "(", 0, false, 6)
                : StringUtils.indexOf(lang, ".", 0, false, 6)
        );

        AppConstants.langChangeFlag = 0;
        Log.i("iamimnlng", "Selected Language JSONArray  = " + AppConstants.selectedLanguages);
        Log.i("iamimnlng", "KeyBoardConstants.CurrentLang   = " + AppConstants.currentLanguage);
        Log.i("iamimnlng", "KeyBoardConstants.selectedLang   = " + AppConstants.selectLangIndex);

        // Entries are serialised in the list's insertion order, so the first entry read above
        // stays first when reloaded.
        JSONArray jsonArray = new JSONArray(AppConstants.selectedLanguages);
        String jsonString = jsonArray.toString();
        editor.putString("SelectedLanguages", jsonString);
        editor.putInt("CurrLang", Integer.parseInt(substring));
        editor.putInt("SelectLang", AppConstants.selectLangIndex);
        editor.putString("SelectLangName", AppConstants.selectedLanguageName);
        editor.putInt("flg_lang_change", AppConstants.langChangeFlag);
        // Every key is committed in one asynchronous batch.
        editor.apply();
    }

    /**
     * Logs a fixed call description, then starts the activity only when the intent is non-null.
     */
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
