/*
 * Tests the keyboard language list screen as a fresh process would see it. open clears the
 * in-memory AppConstants.selectedLanguages and can seed the saved JSON list in THEME_PREFS, so the
 * screen has to rebuild its ticks from preferences. Rows are reached through row, which scrolls
 * and idles so the holder is bound. A tick updates the saved list, the current language index and
 * its name, and the first tick opens ReadyKeyboardActivity.
 */
package com.calrelia.updatedKeyboardView.keypad_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import app.language.LanguageViewHolder;
import app.settings.AppConstants;

import com.calrelia.stylishkeyboard.ReadyKeyboardActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyboardLanguagesActivityTest {
    KeyboardLanguagesActivity activity;

    /** The screen in a new process: the keyboard has not loaded its languages, only saved them. */
    KeyboardLanguagesActivity open(String saved) {
        // An empty in-memory list is what a keyboard that never ran in this process leaves, so the
        // screen has to read the saved string.
        AppConstants.selectedLanguages = new ArrayList<>();
        if (saved != null) {
            // commit writes synchronously, unlike apply, so the activity built next reads the
            // seeded value.
            RuntimeEnvironment.getApplication().getSharedPreferences("THEME_PREFS", 0).edit().putString("SelectedLanguages", saved).commit();
        }
        activity = Robolectric.buildActivity(KeyboardLanguagesActivity.class).setup().get();
        return activity;
    }

    LanguageViewHolder row(int position) {
        // A RecyclerView binds holders only for rows it has laid out; scrolling and idling the
        // looper lay the row out, so findViewHolderForAdapterPosition does not return null.
        activity.languageRecyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (LanguageViewHolder) activity.languageRecyclerView.findViewHolderForAdapterPosition(position);
    }

    SharedPreferences prefs() {
        return activity.getSharedPreferences("THEME_PREFS", 0);
    }

    @Test
    public void tickingArabicAndUntickingEnglishSavesBoth() {
        open(null);
        assertEquals(51, activity.languageRecyclerView.getAdapter().getItemCount());
        assertTrue(row(0).checkBox.isChecked());
        row(3).container.performClick();
        // The first tick opens the screen to try the keyboard out.
        Intent ready = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReadyKeyboardActivity.class.getName(), ready.getComponent().getClassName());
        row(0).container.performClick();
        assertFalse(row(0).checkBox.isChecked());
        // Unticking English leaves the entries ending .1 and .2, plus the newly ticked Arabic,
        // each stored as name.index. The current language falls to index 1, whose saved name is
        // English.
        assertEquals("[\"English(AZERTY).1\",\"English(QWERTZ).2\",\"Arabic.3\"]", prefs().getString("SelectedLanguages", null));
        assertEquals(1, prefs().getInt("CurrLang", -1));
        assertEquals("English", prefs().getString("SelectLangName", null));

        // Once the try-out screen has shown, a tick closes this screen instead.
        Robolectric.buildActivity(ReadyKeyboardActivity.class, ready).setup();
        // ReadyKeyboardActivity has now been set up, so this tick finishes the screen and starts
        // nothing.
        row(0).container.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void untickingTheLastLanguageKeepsIt() {
        // Only Arabic is saved, so English starts unticked and Arabic is the one language left.
        open("[\"Arabic.3\"]");
        assertFalse(row(0).checkBox.isChecked());
        row(3).container.performClick();
        // A tap on the only ticked language keeps it ticked, and the memory list, the saved string
        // and CurrLang all still name Arabic at index 3.
        assertTrue(row(3).checkBox.isChecked());
        assertEquals(List.of("Arabic.3"), AppConstants.selectedLanguages);
        assertEquals("[\"Arabic.3\"]", prefs().getString("SelectedLanguages", null));
        assertEquals(3, prefs().getInt("CurrLang", -1));
    }
}
