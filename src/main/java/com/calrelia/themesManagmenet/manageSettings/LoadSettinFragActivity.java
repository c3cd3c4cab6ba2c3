/*
 * Hosts the shared settings screen: after the common window styling it inflates
 * fragment_load_settin_frag, places a new SettingsFragment in fragmentView, hides the save button
 * and titles the page with the settings string.
 */
package com.calrelia.themesManagmenet.manageSettings;

import app.keyboard.settings.SettingsFragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentTransaction;

import com.calrelia.themesManagmenet.R;

public final class LoadSettinFragActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            Window window = getWindow();
            // The status bar colour set next only takes effect while this flag is on.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.WHITE);
            window.setBackgroundDrawable(getDrawable(R.drawable.theme_header_bg));
        }catch (Exception ex){
            ex.getStackTrace();
        }

        setContentView(R.layout.fragment_load_settin_frag);

        SettingsFragment settingsFragment = new SettingsFragment();
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // The replace runs on every onCreate, so after recreation a fresh SettingsFragment takes
        // the place of any restored one. Because commit is asynchronous, the fragment attaches
        // after onCreate returns.
        transaction.replace(R.id.fragmentView, settingsFragment, null);
        transaction.commit();

         AppCompatButton unlockButton = findViewById(R.id.buttonSaveItem);
         unlockButton.setVisibility(View.GONE);

         TextView titleview = findViewById(R.id.textTitle);
        titleview.setText(getResources().getString(R.string.settings));

    }



}
