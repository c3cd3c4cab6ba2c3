/*
 * Handles taps on the back-press dialog's buttons by reading and resetting fields of MainActivity,
 * with one dialog and one action code bound per listener. Every action sets back_clickcnt to 0, so
 * neither count check in MainDialogDismissListener fires on dismissal. Those checks would
 * otherwise finish the activity or reopen the exit dialog. The navigating action picks its target
 * from back_dg_num and the isKayboardClick, isThemesClick and isInstaClick flags, logs a click
 * event, and may start a separate activity.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.calrelia.themesManagmenet.MainActivity;
import com.calrelia.themesManagmenet.R;
import com.safedk.android.utils.Logger;

import app.reflect.AnalyticsLogger;
import keyboard.ZoomPageTransformer;
import wallpapers.WallpaperAdapter;

/**
 * Buttons of the back-press dialog. Actions 0 and 2 only close it, 1 navigates by
 * back_dg_num, and any other closes it and finishes the activity.
 */
public final class MainActivityClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;
    public final Dialog dialog;

    public MainActivityClickListener(final MainActivity activity, final Dialog dialog, final int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        int i = this.action;
        Dialog dialog2 = this.dialog;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                // back_clickcnt is reset so the dismiss listener, which finishes the activity at
                // 1 or more, leaves it open.
                mainActivity.back_clickcnt = 0;
                dialog2.dismiss();
                return;
            case 1:
                dialog2.dismiss();
                mainActivity.back_clickcnt = 0;
                int i2 = mainActivity.back_dg_num;
                // The intent names its target activity by string and is used only by the last
                // branch, so a missing class shows up only at launch.
                Intent intent = new Intent().setClassName(mainActivity, "com.calrelia.serverManagement.kbThemeDiys.DiyServerThemeActivity");
                // Branches are tried in order, and a failing guard falls through. For example,
                // back_dg_num 1 with isKayboardClick already true matches none of the tab branches
                // and ends up starting the DIY theme activity.
                if (i2 == 1 && !mainActivity.isKayboardClick) {
                    // The event name ends with the stored preference value, for instance
                    // main_bkdgclk_keyboard_false before that preference is first set.
                    AnalyticsLogger.logClick(mainActivity, "main_bkdgclk_keyboard_" + mainActivity.sharedPrefsData.preferences.getBoolean("MainBottomKeyboardClick", false), "iamin");
                    mainActivity.showDiyTab();
                    return;
                } else if (i2 == 3 && !mainActivity.isThemesClick) {
                    AnalyticsLogger.logClick(mainActivity, "main_bkdgclk_theme_" + mainActivity.sharedPrefsData.preferences.getBoolean("MainBottomKeyboardThemes", false), "iamin");
                    mainActivity.showThemesTab();
                    return;
                } else if (i2 == 5 && mainActivity.viewPager.getCurrentItem() != 0) {
                    AnalyticsLogger.logClick(mainActivity, "main_bkdgclk_font_" + mainActivity.sharedPrefsData.preferences.getBoolean("MainBottomKeyboardThemes", false), "iamin");
                    mainActivity.showKeyboardTab();
                    return;
                } else if (mainActivity.back_dg_num == 4 && !mainActivity.isInstaClick) {
                    AnalyticsLogger.logClick(mainActivity, "main_bkdgclk_font_" + mainActivity.sharedPrefsData.preferences.getBoolean("MainBottomClickInsta", false), "iamin");
                    WallpaperAdapter.showingOwnWallpapers = false;
                    mainActivity.resetTabColors();
                    mainActivity.settingsTabLabel.setTextColor(mainActivity.getResources().getColor(R.color.selected_tab_background));
                    mainActivity.settingsTabIcon.setImageResource(R.drawable.ic_settings_selected);
                    mainActivity.sharedPrefsData.editor.putBoolean("MainBottomClickInsta", true).commit();
                    mainActivity.viewPager.setCurrentItem(3);
                    ZoomPageTransformer viewPagerAnimation = mainActivity.pageTransformer;
                    ImageView view2 = mainActivity.themesTabIcon;
                    viewPagerAnimation.getClass();
                    viewPagerAnimation.animator = ZoomPageTransformer.createShakeAnimator(view2);
                    mainActivity.pageTransformer.playAnimation();
                    mainActivity.isKayboardClick = false;
                    mainActivity.isThemesClick = false;
                    mainActivity.isInstaClick = true;
                    return;
                } else {
                    // Clears the keyboard and themes flags, marks the DIY preference and starts
                    // the DIY theme activity. The dialog is already dismissed and the activity
                    // stays open.
                    AnalyticsLogger.logClick(mainActivity, "main_bkdgclk_diy_" + mainActivity.sharedPrefsData.preferences.getBoolean("MainBottomKeyboardDiy", false), "iamin");
                    mainActivity.isKayboardClick = false;
                    mainActivity.isThemesClick = false;
                    mainActivity.sharedPrefsData.editor.putBoolean("MainBottomKeyboardDiy", true).commit();
                    MainActivityClickListener.safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6((Context)mainActivity, intent);
                    return;
                }
            case 2:
                AnalyticsLogger.logClick(mainActivity, "main_bkdg_cancel", "iamin");
                mainActivity.back_clickcnt = 0;
                dialog2.dismiss();
                return;
            default:
                // The count is reset before dismiss so the dismiss listener does nothing, and
                // finish then closes the activity directly.
                mainActivity.back_clickcnt = 0;
                dialog2.dismiss();
                mainActivity.finish();
        }
    }

    /**
     * Logs the call, then starts the activity. A null intent returns early and never reaches
     * startActivity.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
