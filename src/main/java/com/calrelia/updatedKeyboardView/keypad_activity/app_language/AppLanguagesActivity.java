/*
 * Shows the app-language picker screen. It styles the window with a transparent status bar, a
 * white navigation bar and a drawable background, then sets the header. It seeds the shared
 * selected-language list with three English layouts and saves it when that list is empty.
 * LanguageListPresenter then fills the list, with this activity as its item-click callback. The
 * header back button and the Finish button share NavClickListener with codes 0 and 1, while the
 * system back action opens MainActivity and closes this screen.
 */
package com.calrelia.updatedKeyboardView.keypad_activity.app_language;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.languagepicker.OnItemClickListener;
import app.languagepicker.LanguageListPresenter;
import app.languagepicker.NavClickListener;


import com.calrelia.stylishkeyboard.R;

import com.calrelia.themesManagmenet.MainActivity;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;

import app.settings.AppConstants;

public final class AppLanguagesActivity extends AppCompatActivity implements OnItemClickListener {
    public static final int DEFAULT_INDEX = 0;

    public AppLanguagesActivity() {
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String string = "Languages";

        super.onCreate(savedInstanceState);

        // Any failure while styling the window is swallowed, so the screen still opens with the
        // default decor.
        try {
            Window window = getWindow();
            // Integer.MIN_VALUE is the flag that lets the window draw system bar backgrounds,
            // which setStatusBarColor needs; colour 0 is transparent and -1 is opaque white.
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(0);
            window.setNavigationBarColor(-1);
            window.setBackgroundDrawable(getDrawable(R.drawable.bg));
        } catch (Exception ignored) {
        }

        setContentView(R.layout.activity_app_languages);

        // Header
        TextView navTitle = (TextView)findViewById(R.id.nav_title);
        navTitle.setText(string);
        findViewById(R.id.nav_back_button).setOnClickListener(new NavClickListener(this, 0));

        // Seed the enabled keyboard languages with the English layouts on first run
        if (AppConstants.selectedLanguages.isEmpty()) {
            AppConstants.selectedLanguages.add("English.0");
            AppConstants.selectedLanguages.add("English(AZERTY).1");
            AppConstants.selectedLanguages.add("English(QWERTZ).2");
            AppConstants.saveLanguages(this);
        }

        View recyclerViewLang = this.findViewById(R.id.languageRecyclerView);
        Intrinsics.checkNotNull(recyclerViewLang, "findViewById(...)");


        RecyclerView langRecyclerView = (RecyclerView)recyclerViewLang;
        // The presenter binds the list and reports selections back through this activity's
        // onLanguageSelected.
        new LanguageListPresenter().setupList(this, langRecyclerView, this);

        AppCompatButton finish = (AppCompatButton) findViewById(R.id.btnFinish);
        finish.setOnClickListener(new NavClickListener(this, 1));
    }

    /**
     * Selections trigger no action on this screen.
     */
    @Override
    public final void onLanguageSelected() {
    }

    /**
     * Logs the call, then starts the intent; a null intent returns without starting anything.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Starts MainActivity and then finishes this activity, so this screen is removed from the back
     * stack.
     */
    @Override
    public final void onBackPressed() {
        Intent intent=new Intent(AppLanguagesActivity.this, MainActivity.class);
        safeStartActivity(AppLanguagesActivity.this, intent);
        finish();
    }


}
