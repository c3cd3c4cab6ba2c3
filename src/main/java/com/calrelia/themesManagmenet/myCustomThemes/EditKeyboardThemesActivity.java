/*
 * Theme editing screen: onCreate styles the window, inflates the layout, publishes the activity
 * through the static instance, and passes it with its SharedPrefsData to a new EditThemesCustom.
 * It then either loads a native ad or hides the ad container. The static
 * EditThemesCustom.isActivityPaused flag follows the lifecycle: cleared in onCreate and onResume,
 * set in onPause and onDestroy.
 */
package com.calrelia.themesManagmenet.myCustomThemes;

import prefs.SharedPrefsData;

import keyboard.KeyboardSetupDialog;

import app.ads2.NativeAdHolder;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.languagepicker.LocalLanguageHelper;
import com.calrelia.themesManagmenet.R;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.EditThemesCustom;

public class EditKeyboardThemesActivity extends AppCompatActivity {

    public static EditKeyboardThemesActivity instance;
    public KeyboardSetupDialog keyboardDialog;
    public SharedPrefsData prefs;

    /**
     * Does nothing once the activity is finishing or destroyed, since showing a fragment on such
     * an activity would fail. Each call creates a new dialog and overwrites keyboardDialog.
     */
    public final void showKeyboardDialog() {

        if(isFinishing() || isDestroyed()){
            return;
        }

        keyboardDialog = new KeyboardSetupDialog(this,prefs);
        keyboardDialog.show(getSupportFragmentManager(), keyboardDialog.getTag());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.WHITE);
            window.setBackgroundDrawable(getDrawable(R.drawable.theme_header_bg));


        }catch (Exception ex){
            ex.getStackTrace();
        }
        setContentView(R.layout.activity_edit_keyboard_themes);
        // Set only after setContentView, so anything reaching the activity through instance finds
        // the layout in place. onDestroy clears it.
        instance = this;

        prefs = new SharedPrefsData(this);



        new EditThemesCustom(this, prefs);
        EditThemesCustom.isActivityPaused = false;

        // The ad loads only when the user is not ad free, canShowAds allows it, and
        // NativeShwonEditKb is true or unset. Otherwise the container is made INVISIBLE, which
        // keeps its space in the layout.
        if ((!prefs.isAdFree()) && (prefs.canShowAds()) &&
                prefs.preferences.getBoolean("NativeShwonEditKb",true)) {
            NativeAdHolder adHolder = new NativeAdHolder();
            adHolder.loadAd2(this);
        }else{
            View adContainerEdit = findViewById(R.id.adContainer);
            adContainerEdit.setVisibility(View.INVISIBLE);

        }

    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocalLanguageHelper.onAttach(newBase));

    }

    @Override
    public void onDestroy() {
        EditThemesCustom.isActivityPaused = true;
        // The identity check stops an older activity that is being destroyed from clearing a newer
        // one already stored by its own onCreate.
        if (instance == this) instance = null;
        super.onDestroy();

    }

    @Override
    public final void onPause() {
        super.onPause();
        EditThemesCustom.isActivityPaused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();

        EditThemesCustom.isActivityPaused = false;

    }

}
