/*
 * Reacts to a rewarded ad being dismissed. With a reward, it bumps the persisted ad count, clears
 * the font timer and may report completion; without one, it shows an error toast.
 */
package com.calrelia.themesManagmenet.customFonts.TimerAdDialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.android.gms.ads.LoadAdError;
import com.calrelia.themesManagmenet.R;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.RewardedAdCallback;
import prefs.SharedPrefsData;

public final class FontAdRewardCallback implements RewardedAdCallback {

    public final FontTimerAdDialog fontDialog;

    public final void onRewardedAdDismiss(boolean z) {
        if (z) {
            // Read before the increment: with the default of 1, the first two rewards store 2 and
            // 3, and the third reads 3, fires completion, then stores 4.
            if (fontDialog.sharedPrefsData_obj.sharedPreferences.getInt("FontCountAdsShown",1) >= 3) {
                fontDialog.fontTimerAdsCompleteCallbacks_obj.onFontTimerAdsCompleted();
            }
            SharedPrefsData sharedPrefsData = fontDialog.sharedPrefsData_obj;
            int adsShown = sharedPrefsData.sharedPreferences.getInt("FontCountAdsShown", 1) + 1;
            SharedPreferences.Editor editor = sharedPrefsData.editor;
            editor.putInt("FontCountAdsShown", adsShown);
            editor.commit();
            fontDialog.sharedPrefsData_obj.letFontAdsSuccess_removeTimer(0);
        } else {
            Context context = fontDialog.activity;
            Toast.makeText(context,
                    context.getResources().getString(R.string.ad_error_msg), Toast.LENGTH_SHORT).show();
        }
        // Reloads after every dismissal, rewarded or not, so another ad can be ready for the next
        // tap.
        fontDialog.admobRewardedAd_obj.loadAd(fontDialog.activity);
    }

    public final void onAdFailed(LoadAdError loadAdError) {
    }

    public final void onAdLoaded() {
    }

    public FontAdRewardCallback(FontTimerAdDialog fontDialog) {
        this.fontDialog = fontDialog;
    }
}
