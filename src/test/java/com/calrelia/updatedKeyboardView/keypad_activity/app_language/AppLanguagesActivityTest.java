/*
 * Tests the app language picker, where picking a row both sets the app's display language and adds
 * that language to the keyboard's list. pick scrolls and idles so the row's holder exists, clicks
 * it, then idles again for the work the click posts. The checks follow the choice through the
 * default preferences, THEME_PREFS, the locale of the MainActivity that Finish starts, and a
 * keyboard service created afterwards that reads the list back from storage.
 */
package com.calrelia.updatedKeyboardView.keypad_activity.app_language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.AppConstants;

import com.calrelia.stylishkeyboard.R;
import com.calrelia.themesManagmenet.MainActivity;
import com.calrelia.updatedKeyboardView.keypads_keyboards.keyboard_views.KeyboardIMEServices;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppLanguagesActivityTest {

    AppLanguagesActivity open() {
        // Starts from an empty in-memory list, so the saved defaults decide what the picker adds
        // to.
        AppConstants.selectedLanguages = new ArrayList<>();
        return Robolectric.buildActivity(AppLanguagesActivity.class).setup().get();
    }

    static void pick(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickingSpanishThenFinishOpensTheMainScreenInSpanishWithSpanishOnTheKeyboard() {
        AppLanguagesActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.languageRecyclerView);
        assertEquals(51, list.getAdapter().getItemCount());
        // Position 31 is Spanish, and the keyboard list stores it as Spanish.31.
        pick(list, 31);
        assertEquals("Language Selected", ShadowToast.getTextOfLatestToast());
        assertEquals("Spanish", PreferenceManager.getDefaultSharedPreferences(activity).getString("selLanguageName", null));

        activity.findViewById(R.id.btnFinish).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Built from the intent that Finish started and only created; its resources must already
        // carry the Spanish locale.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).create().get();
        assertEquals("es", main.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // The keyboard reads its language list from what the pick saved.
        AppConstants.selectedLanguages = new ArrayList<>();
        // Only the input view is built; the language checks need no bound field.
        Robolectric.setupService(KeyboardIMEServices.class).onCreateInputView();
        assertTrue(AppConstants.fontManager.languages.contains("Spanish.31"));
        assertEquals(31, AppConstants.currentLanguage);
    }

    /** A language picked again moves to the end of the list and so becomes current again; Back goes on too. */
    @Test
    public void pickingEnglishAgainMakesItCurrentAndBackGoesOn() {
        AppLanguagesActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.languageRecyclerView);
        pick(list, 31);
        pick(list, 0);
        // English.0 is not listed twice: picking it again took it out of its earlier place and
        // appended it after Spanish.31, so it is last and current.
        assertEquals(List.of("English(AZERTY).1", "English(QWERTZ).2", "Spanish.31", "English.0"), AppConstants.selectedLanguages);
        SharedPreferences prefs = activity.getSharedPreferences(AppConstants.themePrefsName, 0);
        assertEquals(0, prefs.getInt("CurrLang", -1));
        // SelectLang is the position of the current entry in the list, and English.0 sits at index
        // 3.
        assertEquals(3, prefs.getInt("SelectLang", -1));
        assertEquals("English", prefs.getString("SelectLangName", null));
        ImageView englishMark = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.language_selection_icon);
        // The resource id is compared as a number; getCreatedFromResId gives the id that the
        // mark's background was inflated from.
        assertEquals(2131231533, shadowOf(englishMark.getBackground()).getCreatedFromResId());

        // Back, like Finish, starts MainActivity and finishes the picker.
        activity.findViewById(R.id.nav_back_button).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
