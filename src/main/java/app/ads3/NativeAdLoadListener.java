/*
 * Receives each native ad the loader delivers and stores it in InterstitialAdStore.nativeAd, where
 * populateNativeAdView can later bind it, then logs the load.
 */
package app.ads3;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

import app.insta.InstaFragment;

import callbacks.NativeAdCallback;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdCallback owner;

    public NativeAdLoadListener(NativeAdCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // A newer ad replaces the stored one, so only the most recent delivery stays reachable
        // through this field.
        InterstitialAdStore.nativeAd = nativeAd;
        List categories = InstaFragment.hashtagCategories;
        Log.i("iaminad", "loadNativeAdRecylerview Insta loadNativeAd ");
    }
}
