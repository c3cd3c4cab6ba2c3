/*
 * Callback that InterstitialAdManager.showInterstitialWithCallback runs at once or hands to a
 * delayed task.
 */
package app.ads;

public interface AdCompleteCallback {
    void onComplete();
}
