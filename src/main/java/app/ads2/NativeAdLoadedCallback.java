package app.ads2;

/**
 * Hears that a native ad arrived, so the list that shows it can redraw its ad slots.
 */
public interface NativeAdLoadedCallback {
    void onNativeAdLoaded();
}
