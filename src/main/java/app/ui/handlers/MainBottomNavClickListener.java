/*
 * Handles taps on MainActivity's bottom navigation, with one listener per action code. Actions 0
 * to 3 each switch to a tab only when the pager is not already on that tab's page, so a repeated
 * tap does nothing. Before switching, they pass interstitialAdHelper a preference flag (defaulting
 * to true) and a callback, then log the click. Any other action opens the DIY theme activity
 * through the ad helper instead of changing pages. Several actions write the isKayboardClick,
 * isThemesClick and isInstaClick flags that the back-press dialog reads later.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.calrelia.themesManagmenet.MainActivity;
import com.calrelia.themesManagmenet.R;

import app.listeners.CallbackHandler;
import prefs.SharedPrefsData;
import app.reflect.AnalyticsLogger;
import app.reflect.EditTextAction;
import app.reflect.MultiCallback;
import keyboard.ZoomPageTransformer;
import wallpapers.WallpaperAdapter;

public final class MainBottomNavClickListener implements View.OnClickListener {
        public final int action;
        public final MainActivity activity;

        public MainBottomNavClickListener(final MainActivity activity, final int action) {
            this.action = action;
            this.activity = activity;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            int i = this.action;
            MainActivity mainActivity = this.activity;
            switch (i) {
                case 0:
                    // Skipped when the pager already shows page 1. Otherwise the
                    // IntersMainBottomBtnCoolFont flag decides whether the helper may show an
                    // interstitial before showDiyTab.
                    if (mainActivity.viewPager.getCurrentItem() != 1) {
                        boolean showIntersForDiy = mainActivity.sharedPrefsData.preferences.getBoolean("IntersMainBottomBtnCoolFont", true);
                        mainActivity.interstitialAdHelper.showInterstitialWithCallback(showIntersForDiy, new EditTextAction(this, 7));
                        AnalyticsLogger.logClick(mainActivity, "mainbotm_click_font", "iamin");
                        mainActivity.showDiyTab();
                        return;
                    }
                    return;
                case 1:
                    // Same pattern for the keyboard tab on page 0, gated by
                    // IntersMainBottomBtnKeyboards.
                    if (mainActivity.viewPager.getCurrentItem() != 0) {
                        boolean showIntersForKeyboard = mainActivity.sharedPrefsData.preferences.getBoolean("IntersMainBottomBtnKeyboards", true);
                        mainActivity.interstitialAdHelper.showInterstitialWithCallback(showIntersForKeyboard, new MultiCallback(this, 7));
                        AnalyticsLogger.logClick(mainActivity, "mainbotm_click_keyboard", "iamin");
                        mainActivity.showKeyboardTab();
                        return;
                    }
                    return;
                case 2:
                    // Same pattern for the themes tab on page 2, gated by
                    // IntersMainBottomBtnThemes.
                    if (mainActivity.viewPager.getCurrentItem() != 2) {
                        boolean showIntersForTheme = mainActivity.sharedPrefsData.preferences.getBoolean("IntersMainBottomBtnThemes", true);
                        mainActivity.interstitialAdHelper.showInterstitialWithCallback(showIntersForTheme, new EditTextAction(this, 8));
                        AnalyticsLogger.logClick(mainActivity, "mainbotm_click_theme", "iamin");
                        mainActivity.showThemesTab();
                        return;
                    }
                    return;
                case 3:
                    if (mainActivity.viewPager.getCurrentItem() != 3) {
                        // isInstaClick makes the back dialog skip its index-4 branch.
                        mainActivity.isKayboardClick = false;
                        mainActivity.isThemesClick = false;
                        mainActivity.isInstaClick = true;
                        boolean showIntersForMine = mainActivity.sharedPrefsData.preferences.getBoolean("IntersMainBottomBtnMine", true);
                        // The settings tab is switched here directly rather than through a show
                        // method. The wallpaper adapter is set to show the user's own wallpapers
                        // and the visit is committed to preferences. Tab colours are then reset
                        // and the settings label and icon highlighted before moving to page 3.
                        mainActivity.interstitialAdHelper.showInterstitialWithCallback(showIntersForMine, new CallbackHandler(9));
                        WallpaperAdapter.showingOwnWallpapers = true;

                        SharedPrefsData prefs = mainActivity.sharedPrefsData;
                        prefs.editor.putBoolean("MainBottomClickInsta", true).commit();

                        mainActivity.resetTabColors();
                        mainActivity.settingsTabLabel.setTextColor(mainActivity.getResources().getColor(R.color.selected_tab_background));
                        mainActivity.settingsTabIcon.setImageResource(R.drawable.ic_settings_selected);
                        AnalyticsLogger.logClick(mainActivity, "mainbotm_click_setting", "iamin");
                        mainActivity.viewPager.setCurrentItem(3);
                        // A new shake animator is built for the settings icon on each switch and
                        // then played.
                        mainActivity.pageTransformer.animator = ZoomPageTransformer.createShakeAnimator(mainActivity.settingsTabIcon);
                        mainActivity.pageTransformer.playAnimation();
                        return;
                    }
                    return;
                default:
                    // Shakes the insta tab icon, clears the keyboard and themes flags and marks
                    // the DIY preference before navigating.
                    ZoomPageTransformer pageTinymation = mainActivity.pageTransformer;
                    ImageView imageView = mainActivity.instaTabIcon;
                    pageTinymation.getClass();
                    pageTinymation.animator = ZoomPageTransformer.createShakeAnimator(imageView);
                    mainActivity.pageTransformer.playAnimation();
                    mainActivity.isKayboardClick = false;
                    mainActivity.isThemesClick = false;
                    SharedPrefsData sharedPrefs = mainActivity.sharedPrefsData;
                    sharedPrefs.editor.putBoolean("MainBottomKeyboardDiy", true).commit();
                    Intent intent = new Intent().setClassName(mainActivity, "com.calrelia.serverManagement.kbThemeDiys.DiyServerThemeActivity");
                    // The third argument is true only when both IntersMainBottomBtnDiy and
                    // IntersMainBottomBtnAll are true, each defaulting to true when unset. For
                    // example, a stored false for IntersMainBottomBtnAll passes false even if the
                    // DIY flag is true.
                    if (mainActivity.sharedPrefsData.preferences.getBoolean("IntersMainBottomBtnDiy", true) && mainActivity.sharedPrefsData.preferences.getBoolean("IntersMainBottomBtnAll", true)) {
                        mainActivity.interstitialAdHelper.showInterstitialOrNavigate(intent, false, true);
                        return;
                    } else {
                        mainActivity.interstitialAdHelper.showInterstitialOrNavigate(intent, false, false);
                        return;
                    }
            }
        }
    }
