/*
 * Screen that hosts either the server theme list or the saved themes in one fragment container. It
 * styles the window, inflates its layout, and then decides which fragment to show from state set
 * by KeyboardThemesRequest. A back button at the top is wired to a click handler.
 */
package com.calrelia.serverManagement.kbThemeDiys;

import com.calrelia.stylishkeyboard.R;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.emoji2.emojipicker.e_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.keyboard.themes.ThemesFragment;

import com.calrelia.themesManagmenet.CalreliaServerThemeKb;
import com.calrelia.themesManagmenet.MainActivity;

import ui.themes.SavedThemesFragment;

public final class DiyServerThemeActivity extends AppCompatActivity {
    public static final int DEFAULT_PAGE;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Styling failures are swallowed so the layout and fragment still load.
        try {
            Window window = this.getWindow();
            // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the status and
            // navigation bar colours below need in order to take effect; 0 makes the status bar
            // transparent and -1 makes the navigation bar opaque white.
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(0);
            window.setNavigationBarColor(-1);
            window.setBackgroundDrawable(this.getDrawable(R.drawable.slash_white_bg));
        } catch (Exception e) {
        }
        this.setContentView(R.layout.activity_diy_server_theme);
        Fragment fragment;
        FragmentTransaction transaction;
        // Server themes are shown only once they have been loaded
        if (MainActivity.isInterstitialShown && CalreliaServerThemeKb.themeMap != null) {
            fragment = new ThemesFragment();
            transaction = this.getSupportFragmentManager().beginTransaction();
        } else {
            fragment = new SavedThemesFragment();
            transaction = this.getSupportFragmentManager().beginTransaction();
        }
        // replace removes any fragment already in the container before adding the chosen one.
        transaction.replace(R.id.diy_fragment_container, fragment, null);
        transaction.commit();
        View buttonView = this.findViewById(R.id.diy_back_button);
        AppCompatButton backpress = (AppCompatButton) buttonView;
        backpress.setOnClickListener(new e_2(this, 8));
    }

    static {
        DEFAULT_PAGE = 0;
    }
}
