/*
 * Receives the result of requestNewInterstitial2's load and publishes it in
 * InterstitialAdManager's static fields. Both outcomes clear isLoadingInterstitial so another
 * request can start. A failure leaves interstitialAd null, and this class does not retry.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override  // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public void onAdFailedToLoad(LoadAdError adError0) {
        Log.i("iaminad", adError0.getMessage());
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.isLoadingInterstitial = false;
    }

    @Override  // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialAdManager.interstitialAd = interstitialAd;
        Log.i("iamnisa", "onAdLoaded");
        InterstitialAdManager.isLoadingInterstitial = false;
    }
}
