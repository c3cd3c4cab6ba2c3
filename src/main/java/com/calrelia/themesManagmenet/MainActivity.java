/*
 * Runs the home screen: a ViewPager2 whose pages are switched by a bottom bar, a staged back-press
 * flow of dialogs, and release of shared native ad objects on destroy. onCreate binds the tab
 * views and installs one ZoomPageTransformer; each tab method replaces its animator with a shake
 * of the chosen icon. onCreate also gives each tab a MainBottomNavClickListener with an index.
 * Each tab method calls resetTabColors, highlights its own label and icon, and moves the pager;
 * the keyboard and themes tabs also save a visited flag in SharedPrefsData. onBackPressed reads
 * those saved flags, plus the in-memory click flags, to choose the image on its first dialog.
 */
package com.calrelia.themesManagmenet;

import app.fonts.ui.AllFontsFragment;

import app.ui.handlers.MainViewRunnable;
import app.ui.handlers.MainBottomNavClickListener;

import app.ui.handlers.MainActivityClickListener;
import app.ui.handlers.MainDialogDismissListener;

import keyboard.ZoomPageTransformer;

import app.ads2.NativeAdHolder;

import ui.wallpaper.WallpaperThemeFragment;

import app.ads.InterstitialAdManager;

import prefs.SharedPrefsData;

import app.insta.InstaFragment;

import app.reflect.AnalyticsLogger;

import wallpapers.WallpaperAdapter;

import app.ads3.InterstitialAdStore;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import app.languagepicker.LocalLanguageHelper;
import com.calrelia.themesManagmenet.customFonts.CoolFontFragmentStateAdapter;

import java.util.Random;

public class MainActivity extends AppCompatActivity {

    /**
     * Bottom bar labels and icons bound in onCreate; each tab method grays them all through
     * resetTabColors, then whitens one label and swaps in its _selected drawable.
     */
    public TextView keyboardTabLabel;
    public TextView diyTabLabel;
    public TextView themesTabLabel;
    public TextView settingsTabLabel;
    public ImageView keyboardTabIcon;
    public ImageView diyTabIcon;
    public ImageView instaTabIcon;
    public ImageView themesTabIcon;
    public ImageView settingsTabIcon;
    public ViewPager2 viewPager; //ViewPager to show fragments
    public CoolFontFragmentStateAdapter pagerAdapter;
    public AllFontsFragment adManager;
    public WallpaperThemeFragment nativeAdHelper;
    public ZoomPageTransformer pageTransformer;
    public InstaFragment bannerAdLoader;
    public InterstitialAdManager interstitialAdHelper;
    public SharedPrefsData sharedPrefsData;
    /**
     * Static handle to the live activity, set at the start of onCreate and cleared in onDestroy
     * only while it still points to this object.
     */
    public static MainActivity instance;
    public static boolean isSplashAdShown = false;
    public static boolean isInterstitialShown = false;
    /**
     * Which image the first back dialog shows: 1 to 4 come from the first unvisited tab flag, or a
     * random 1 to 5 once all flags are set.
     */
    public int back_dg_num = 1;
    /**
     * Back presses so far; onBackPressed acts on 1, on 2, and on anything higher.
     */
    public int back_clickcnt = 0;

    /**
     * At most one of these three is true after any tab method runs; onBackPressed uses them to
     * swap the matching random image for back_dg_2.
     */
    public boolean isKayboardClick = false;
    public boolean isThemesClick = false;
    public boolean isInstaClick = false;

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Pager page 1. Clears all three click flags because this tab is not one of them, and unlike
     * the keyboard and themes tabs it saves no visited flag.
     */
    public final void diy_tab_sel() {
        isKayboardClick = false;
        isThemesClick = false;
        isInstaClick = false;

         // The reset must run before the highlight below, or the highlight would be painted back
         // to gray.
         resetTabColors();

        diyTabLabel.setTextColor(getResources().getColor(R.color.white));
        ImageView icon = diyTabIcon; // Get the icon for the selected tab
        diyTabIcon.setImageResource(R.drawable.jigsaw_selected); // Set colored icon for the selected tab

        viewPager.setCurrentItem(1);

        // Apply shake animation to the selected tab icon
        pageTransformer.animator = ZoomPageTransformer.createShakeAnimator(icon);
        pageTransformer.playAnimation();
    }

    /**
     * Pager page 0. Saves MainBottomKeyboardClick, the first flag onBackPressed checks; once it is
     * true, the first back dialog no longer stops at back_dg_1.
     */
    public final void keyboard_tab_sel() {
        resetTabColors();
        keyboardTabLabel.setTextColor(getResources().getColor(R.color.white));
        keyboardTabIcon.setImageResource(R.drawable.theme_selected); // Set colored icon for the selected tab
        sharedPrefsData.editor.putBoolean("MainBottomKeyboardClick", true);
        // commit() writes synchronously on this thread, so the flag is persisted before the method
        // goes on.
        sharedPrefsData.editor.commit();
        viewPager.setCurrentItem(0);

        // Apply shake animation to the selected tab icon
        ImageView icon = keyboardTabIcon; // Get the icon for the selected tab
        pageTransformer.animator = ZoomPageTransformer.createShakeAnimator(icon);
        pageTransformer.playAnimation();
        isKayboardClick = true;
        isThemesClick = false;
        isInstaClick = false;
    }



    /**
     * Pager page 2. Resets the static showingOwnWallpapers to false and saves
     * MainBottomKeyboardThemes, the third flag in the back dialog chain.
     */
    public final void themes_tab_sel() {
        WallpaperAdapter.showingOwnWallpapers = false;
        resetTabColors();

        themesTabLabel.setTextColor(getResources().getColor(R.color.white));
        themesTabIcon.setImageResource(R.drawable.paint_brush_selected); // Set colored icon for the selected tab
        sharedPrefsData.editor.putBoolean("MainBottomKeyboardThemes", true);
        sharedPrefsData.editor.commit();
        viewPager.setCurrentItem(2);
        // Apply shake animation to the selected tab icon
        ImageView icon = themesTabIcon; // Get the icon for the selected tab
        pageTransformer.animator = ZoomPageTransformer.createShakeAnimator(icon);
        pageTransformer.playAnimation();
        isKayboardClick = false;
        isThemesClick = true;
        isInstaClick = false;
    }

    // The names the bottom bar's and the back dialog's handlers call the tab methods by.
    public final void showDiyTab() {
        diy_tab_sel();
    }

    public final void showKeyboardTab() {
        keyboard_tab_sel();
    }

    public final void showThemesTab() {
        themes_tab_sel();
    }

    /**
     * Covers four labels and four icons; there is no insta label field, and instaTabIcon is left
     * as it is.
     */
    public final void resetTabColors() {
        // Reset other tabs to default gray color
        keyboardTabLabel.setTextColor(getResources().getColor(R.color.gray_bottom_bar));
        diyTabLabel.setTextColor(getResources().getColor(R.color.gray_bottom_bar));
        themesTabLabel.setTextColor(getResources().getColor(R.color.gray_bottom_bar));
        settingsTabLabel.setTextColor(getResources().getColor(R.color.gray_bottom_bar));
        keyboardTabIcon.setImageResource(R.drawable.theme_normal);
        diyTabIcon.setImageResource(R.drawable.jigsaw_normal);
        themesTabIcon.setImageResource(R.drawable.paint_brush_normal);
        settingsTabIcon.setImageResource(R.drawable.hanger_normal);
    }

    @Override
    public final void onBackPressed() {

        // First press shows a suggestion dialog, the second the exit dialog, later ones close the screen
        back_clickcnt++;
        Log.i("iaminft", " onback  = " + back_clickcnt);
        if (back_clickcnt == 1) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Outside taps don't close this dialog; the back key still cancels it, which also
            // fires the dismiss listener.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.back_more_dialog);

            dialog.show();
            AppCompatImageView iv_dg = dialog.findViewById(R.id.iv_dg);


            // Flags are checked in order keyboard, DIY, themes, insta, and the first one still
            // false picks the image. Example: keyboard visited but MainBottomKeyboardDiy unset
            // gives back_dg_num 2 and back_dg_2.
            if(!sharedPrefsData.prefs.getBoolean("MainBottomKeyboardClick", false)) {
                back_dg_num = 1;
                iv_dg.setImageResource(R.drawable.back_dg_1);

            }else if(!sharedPrefsData.prefs.getBoolean("MainBottomKeyboardDiy", false)){
                back_dg_num = 2;
                iv_dg.setImageResource(R.drawable.back_dg_2);

            }else if(!sharedPrefsData.prefs.getBoolean("MainBottomKeyboardThemes", false)){
                back_dg_num = 3;
                iv_dg.setImageResource(R.drawable.back_dg_5_1);

            }else if(!sharedPrefsData.prefs.getBoolean("MainBottomClickInsta", false)){
                back_dg_num = 4;
                iv_dg.setImageResource(R.drawable.back_dg_insta);

            }
            else {
                try{
                    // Every flag is set, so pick 1 to 5. Cases 1, 3 and 4 show their own image
                    // unless that tab was the last one clicked, in which case they show back_dg_2;
                    // 2 always shows back_dg_2.
                    back_dg_num = new Random().nextInt(5) + 1;
                }catch (Exception e){
                    back_dg_num = 1;
                }


                if(back_dg_num == 1){
                    if (!isKayboardClick) {
                        iv_dg.setImageResource(R.drawable.back_dg_1);
                    }else{
                        iv_dg.setImageResource(R.drawable.back_dg_2);
                    }
                }
                else if(back_dg_num == 3){
                    if (!isThemesClick) {
                        iv_dg.setImageResource(R.drawable.back_dg_5_1);
                    }else{
                        iv_dg.setImageResource(R.drawable.back_dg_2);
                    }
                }else if(back_dg_num == 5){
                    // Case 5 depends on the pager instead of a flag: any page other than 0 shows
                    // back_dg_5.
                    if(viewPager.getCurrentItem() != 0){
                        iv_dg.setImageResource(R.drawable.back_dg_5);
                    }else{
                        iv_dg.setImageResource(R.drawable.back_dg_2);
                    }
                }
                else if(back_dg_num == 4){
                    if (!isInstaClick) {
                        iv_dg.setImageResource(R.drawable.back_dg_insta);
                    }else{
                        iv_dg.setImageResource(R.drawable.back_dg_2);
                    }
                }
                else{
                    iv_dg.setImageResource(R.drawable.back_dg_2);
                }

            }

            Log.i("iaminft", " backMoreDialog() back_dg_num = " + back_dg_num);

            // Each listener gets this activity, the dialog and a mode code; showExitDialog reuses
            // the same classes with codes 3 and 0.
            dialog.findViewById(R.id.okButton).setOnClickListener(new MainActivityClickListener(MainActivity.this, dialog, 1));

            dialog.findViewById(R.id.close_btn).setOnClickListener(new MainActivityClickListener(MainActivity.this, dialog, 2));

            dialog.setOnDismissListener(new MainDialogDismissListener(MainActivity.this, 1));
        } else if (back_clickcnt == 2) {
            showExitDialog();
        } else {
            finish();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so the static handle is valid while the rest of setup runs.
        instance = this;
        // Window styling is best effort: any failure is swallowed so setContentView still runs.
        try {
            Window window = getWindow();
            // The status and navigation bar colors below only take effect with this flag set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.WHITE);
            window.setBackgroundDrawable(getDrawable(R.drawable.home_bkg_2));
        } catch (Exception ignore) {
        }

        setContentView(R.layout.activity_main);
        // Static flag on the splash activity, cleared once the main screen has been created.
        CustomSplashActivity.isFirstLaunch = false;

        diyTabIcon = findViewById(R.id.diyTabIcon);
        keyboardTabIcon = findViewById(R.id.keyboardTabIcon);
        themesTabIcon = findViewById(R.id.themesTabIcon);
        settingsTabIcon = findViewById(R.id.settingsTabIcon);
        instaTabIcon = findViewById(R.id.instaTabIcon);

        keyboardTabLabel = findViewById(R.id.keyboardTabLabel);
        diyTabLabel = findViewById(R.id.diyTabLabel);
        themesTabLabel = findViewById(R.id.themesTabLabel);
        settingsTabLabel = findViewById(R.id.settingsTabLabel);

        viewPager = findViewById(R.id.viewPager);
        // One transformer is shared by all tabs, and each tab switch replaces its animator.
        pageTransformer = new ZoomPageTransformer();
        viewPager.setPageTransformer(pageTransformer);


        // Indices are 0 keyboard, 1 DIY, 2 themes, 3 settings, 4 insta; the insta listener goes on
        // the icon itself, not on a layout.
        findViewById(R.id.keyboardTabLayout).setOnClickListener(new MainBottomNavClickListener(MainActivity.this, 0));
        findViewById(R.id.diyTabLayout).setOnClickListener(new MainBottomNavClickListener(MainActivity.this, 1));
        findViewById(R.id.themesTabLayout).setOnClickListener(new MainBottomNavClickListener(MainActivity.this, 2));
        findViewById(R.id.settingsTabLayout).setOnClickListener(new MainBottomNavClickListener(MainActivity.this, 3));
        findViewById(R.id.instaTabIcon).setOnClickListener(new MainBottomNavClickListener(MainActivity.this, 4));

        Handler h = new Handler();
        // Posted to this thread's looper, so it runs at least 500 ms later, after onCreate returns
        // and sharedPrefsData below is assigned.
        h.postDelayed(new MainViewRunnable(this, 0), 500);

        // Tab methods and onBackPressed read sharedPrefsData, so no tab may be selected before
        // this line; InterstitialAdManager also takes it.
        sharedPrefsData = new SharedPrefsData(this);
        interstitialAdHelper = new InterstitialAdManager((Activity) this, sharedPrefsData);

        AnalyticsLogger.logScreenEvent(MainActivity.this, "MainActivity", "iamin", "onCreate");
    }

    @Override
    public final void attachBaseContext(Context base) {
        // The context returned by LocalLanguageHelper.onAttach becomes the base, so every resource
        // lookup in this activity goes through it.
        super.attachBaseContext(LocalLanguageHelper.onAttach(base));
    }

    @Override
    public final void onDestroy() {
        // Release the native ads if they exist
        if (NativeAdHolder.refreshAd != null) {
            NativeAdHolder.refreshAd.destroy();
            // Nulling the static after destroy means a later check finds no ad rather than a
            // destroyed one.
            NativeAdHolder.refreshAd = null;
        }
        if (NativeAdHolder.kbThemesAd != null) {
            NativeAdHolder.kbThemesAd.destroy();
            NativeAdHolder.kbThemesAd = null;
        }
        if (InterstitialAdStore.nativeAd != null) {
            InterstitialAdStore.nativeAd.destroy();
            InterstitialAdStore.nativeAd = null;
        }

        // A newer MainActivity may already have replaced instance; clear it only if it still
        // refers to this one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Second back-press stage. It does not call setCanceledOnTouchOutside, so outside taps follow
     * the theme default; any dismissal fires the dismiss listener with code 0.
     */
    public final void showExitDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.exit_dialog_layout);
        dialog.show();

        dialog.findViewById(R.id.exitButton).setOnClickListener(new MainActivityClickListener(MainActivity.this, dialog, 3));

        dialog.findViewById(R.id.cancelButton).setOnClickListener(new MainActivityClickListener(MainActivity.this, dialog, 0));

        dialog.setOnDismissListener(new MainDialogDismissListener(MainActivity.this, 0));
    }
}
