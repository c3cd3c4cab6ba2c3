package app.ads2;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps the DIY hub's native ad and tells its grid to redraw its ad slots.
 */
public final class DiyThemesNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdLoadedCallback callback;

    public DiyThemesNativeAdListener(NativeAdLoadedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdHolder.diyThemesAd = nativeAd;
        callback.onNativeAdLoaded();
    }
}
