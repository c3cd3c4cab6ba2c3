package app.ads2;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps the keyboard-themes page's native ad and tells the page to redraw its ad slots.
 */
public final class KbThemesNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdLoadedCallback callback;

    public KbThemesNativeAdListener(NativeAdLoadedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdHolder.kbThemesAd = nativeAd;
        callback.onNativeAdLoaded();
    }
}
