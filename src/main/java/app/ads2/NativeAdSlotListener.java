/*
 * Forwards each loaded native ad, unchanged, to the AdCallback it was built with, and keeps no
 * reference to the ad itself.
 */
package app.ads2;

import com.google.android.gms.ads.nativead.NativeAd;

import app.reflect.AdCallback;

/**
 * Hands a loaded native ad to the screen's callback.
 */
public final class NativeAdSlotListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdCallback callback;

    public NativeAdSlotListener(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        callback.onNativeAdLoaded(nativeAd);
    }
}
