/*
 * Builds the dialog on a bare Activity with a no-op callback and drives it through the static
 * rewarded ad slot that RewardedAdManager keeps.
 */
package com.calrelia.themesManagmenet.customFonts.TimerAdDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import app.ads2.RewardedAdManager;

import com.calrelia.themesManagmenet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import prefs.SharedPrefsData;

/**
 * The unlock dialog's rules: no loaded ad reloads and says so; an ad closed before its reward
 * counts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class FontTimerAdDialogTest {

    @Test
    public void noAdReloadsAndAnUnearnedRewardCountsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPrefsData prefs = new SharedPrefsData(activity);
        FontTimerAdDialog dialog = new FontTimerAdDialog(activity, prefs, () -> { });
        // Clearing the static ad makes the go button meet the case where no ad is loaded.
        RewardedAdManager.rewardedAd = null;

        dialog.manageAdDg(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_go).performClick();
        assertEquals(activity.getString(R.string.ad_not_ready), ShadowToast.getTextOfLatestToast());
        // Idling the looper lets the reload triggered by the tap fill rewardedAd.
        ShadowLooper.idleMainLooper();
        assertNotNull(RewardedAdManager.rewardedAd);

        new FontAdRewardCallback(dialog).onRewardedAdDismiss(false);
        assertEquals(activity.getString(R.string.ad_error_msg), ShadowToast.getTextOfLatestToast());
        // Reading with a default of 1 lets the check hold whether FontCountAdsShown was never
        // written or stays at 1, so a count of 2 would mean the unearned dismissal was counted.
        assertEquals(1, prefs.sharedPreferences.getInt("FontCountAdsShown", 1));
    }
}
