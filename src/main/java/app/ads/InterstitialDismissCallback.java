/*
 * Handles the close of a Google interstitial. It clears the shared ad and the showing flag, and
 * requests the next ad when the user is not premium and InterAdShowFullApp is on. It then closes
 * the manager's loading dialog and performs the pending navigation. The intent and finish flag
 * given at construction decide where the user goes after the ad.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public final class InterstitialDismissCallback extends FullScreenContentCallback {
    public final Intent intent;
    public final InterstitialAdManager manager;
    public final boolean finishAfter;

    public InterstitialDismissCallback(InterstitialAdManager interstitialAdManager0, Intent intent0, boolean finish) {
        this.manager = interstitialAdManager0;
        this.intent = intent0;
        this.finishAfter = finish;
    }

    @Override  // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        // Clearing the static ad first makes the manager's gating methods treat no ad as available
        // until InterstitialLoadCallback stores the next one.
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.interstitialShowing = false;
        InterstitialAdManager admobInterstitalAdManager0 = this.manager;
        if(!admobInterstitalAdManager0.prefs.isPremiumUser() && admobInterstitalAdManager0.prefs.isInterAdShowFullApp()) {
            admobInterstitalAdManager0.requestNewInterstitial2();
        }
        Dialog dialog0 = admobInterstitalAdManager0.loadingDialog;
        // Dismissal is skipped once the manager's activity is destroyed.
        if(dialog0 != null && dialog0.isShowing() && !admobInterstitalAdManager0.activity.isDestroyed()) {
            admobInterstitalAdManager0.loadingDialog.dismiss();
        }
        Intent intent0 = this.intent;
        if(intent0 != null) {
            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(admobInterstitalAdManager0.activity, intent0);
        }
        if(this.finishAfter) {
            admobInterstitalAdManager0.activity.finish();
        }
    }

    // --- SafeDK: Activity.startActivity ---
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if(intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.google.ads");
        activity.startActivity(intent);
    }

}
