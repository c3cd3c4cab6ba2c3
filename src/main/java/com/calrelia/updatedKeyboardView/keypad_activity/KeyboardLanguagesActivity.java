/*
 * Shows a list of keyboard languages for the user to choose from. On creation it sets the header
 * title and wires the back and close buttons to one shared listener type, told apart by an integer
 * argument. It then loads stored settings and, if the shared selected-language list is still
 * empty, seeds it with three English layouts and saves them. Finally it binds a vertical list to
 * an adapter over the `languages` field, and only after that appends the display names to that
 * field.
 */
package com.calrelia.updatedKeyboardView.keypad_activity;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.AppConstants;
import app.language.KeyboardLanguagesClickListener;
import app.language.LanguageAdapter;
import app.util.ListUtils;

import com.calrelia.stylishkeyboard.R;

import java.util.ArrayList;

public final class KeyboardLanguagesActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    public RecyclerView languageRecyclerView;

    /**
     * Raw list of language display names; it is handed to the adapter while still empty and filled
     * afterwards in onCreate.
     */
    public final ArrayList languages = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String string = "Languages";

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyboard_languages);

        // Header
        TextView navTitle = (TextView)findViewById(R.id.nav_title);
        navTitle.setText(string);
        // The second argument (0 here, 1 for the close button) tells the shared listener which
        // header button it serves.
        findViewById(R.id.nav_back_button).setOnClickListener(new  KeyboardLanguagesClickListener (this, 0));
        findViewById(R.id.nav_close_button).setOnClickListener( new  KeyboardLanguagesClickListener(this, 1));

        // The keyboard's saved languages, as the keyboard loads them; the English layouts on first run
        AppConstants.loadSettings(this);
        // Runs after loadSettings, so stored choices are kept; seeded entries are a name, a dot
        // and a position, e.g. "English.0", and saveLanguages persists them so the next load finds
        // a non-empty list.
        if (AppConstants.selectedLanguages.isEmpty()) {
            AppConstants.selectedLanguages.add("English.0");
            AppConstants.selectedLanguages.add("English(AZERTY).1");
            AppConstants.selectedLanguages.add("English(QWERTZ).2");
            AppConstants.saveLanguages(this);
        }


        View recyclerView = this.findViewById(R.id.keyboard_language_list);
        // Fails at once with a named null error if the layout has no list view with this id.
        Intrinsics.checkNotNull(recyclerView, "findViewById(...)");
        this.languageRecyclerView = (RecyclerView)recyclerView;
        // Orientation 1 is vertical, and false keeps items in normal top-to-bottom order.
        this.languageRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));

        RecyclerView list = this.languageRecyclerView;
        // The field was just assigned from a non-null cast, so these branches throw only if it
        // were still unset; `throw null` marks the branch as ending for the compiler.
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("langRecyclerView");
            throw null;
        } else {
            // Lets RecyclerView skip re-measuring itself when adapter contents change.
            list.setHasFixedSize(true);

            list = this.languageRecyclerView;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("langRecyclerView");
                throw null;
            } else {

                // The names below are appended after this call, into the same list object passed
                // to the adapter here.
                list.setAdapter(new LanguageAdapter(this, this.languages));
                // Names are appended in this order, starting with the three English layouts that
                // match the seeded defaults.
                this.languages.add("English");
                this.languages.add("English(AZERTY)");
                ListUtils.addAll(this.languages, "English(QWERTZ)", "Arabic", "Bulgarian", "Catalan");
                ListUtils.addAll(this.languages, "Croatian", "Czech", "Danish", "Dutch");
                ListUtils.addAll(this.languages, "Dutch(België)", "French", "Finnish", "Georgian");
                ListUtils.addAll(this.languages, "German", "Greek", "Hebrew", "Hindi");
                ListUtils.addAll(this.languages, "Hungarian", "Indonesian", "Italian", "Japanese");
                ListUtils.addAll(this.languages, "Lithuanian", "Malay", "Norwegian", "Persian");
                ListUtils.addAll(this.languages, "Polish", "Portuguese", "Romanian", "Russian");
                ListUtils.addAll(this.languages, "Serbian", "Spanish", "Slovak", "Swedish");
                ListUtils.addAll(this.languages, "Tagalog", "Thai", "Turkish", "Turkish(F key)");
                ListUtils.addAll(this.languages, "Ukrainian", "Urdu", "Vietnamese", "倉頡");
                ListUtils.addAll(this.languages, "注音", "速頡", "Belarusian", "Estonian");
                ListUtils.addAll(this.languages, "Icelandic", "Kirghiz", "Latvian", "Macedonian");
                this.languages.add("Bengali");
            }
        }


    }
}
