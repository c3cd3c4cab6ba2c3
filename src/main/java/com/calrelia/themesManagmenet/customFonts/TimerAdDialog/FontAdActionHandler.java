/*
 * Setup listener used as the font dialog's OK action: it shows a rewarded ad if one is loaded,
 * otherwise it starts a new load and tells the user the ad isn't ready.
 */
package com.calrelia.themesManagmenet.customFonts.TimerAdDialog;

import app.ads2.RewardedAdManager;

import android.widget.Toast;

import com.calrelia.themesManagmenet.R;
import keyboard.KeyboardSetupListener;

public final class FontAdActionHandler implements KeyboardSetupListener {

    public final FontTimerAdDialog fontDialog;

    /**
     * Nothing to do here; only the not-enabled path drives the ad.
     */
    public final void onEnabled() {
    }

    public final void onNotEnabled() {
        if (RewardedAdManager.rewardedAd != null) {
            fontDialog.callShowAD();
            return;
        }
        FontTimerAdDialog fontTimerAdDialog = this.fontDialog;
        fontTimerAdDialog.admobRewardedAd_obj.loadAd(fontTimerAdDialog.activity);
        Toast.makeText(fontTimerAdDialog.activity, fontTimerAdDialog.activity.getResources().getString(R.string.ad_not_ready), 0).show();
    }

    public FontAdActionHandler(FontTimerAdDialog fontDialog) {
        this.fontDialog = fontDialog;
    }
}
