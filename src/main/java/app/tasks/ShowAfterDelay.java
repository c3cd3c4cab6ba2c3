package app.tasks;

import android.content.Intent;

import app.ads.InterstitialAdManager;
import app.ads.InterstitialDismissCallback;

/**
 * Runs after the interstitial's loading dialog has shown for a while, chosen by kind: 1 shows the
 * interstitial and navigates once it is dismissed. With no ad, the dialog is closed and the step
 * goes on without an ad; with no activity, the step stops.
 */
public final class ShowAfterDelay implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;
    public final boolean finishAfter;

    public ShowAfterDelay(Object target, Object extra, boolean finishAfter, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.finishAfter = finishAfter;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                InterstitialAdManager manager = (InterstitialAdManager) target;
                Intent intent = (Intent) extra;
                if (manager.activity != null && InterstitialAdManager.interstitialAd != null) {
                    manager.prefs.setInterAdCounter(0);
                    InterstitialAdManager.interstitialShowing = true;
                    InterstitialAdManager.interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(manager, intent, finishAfter));
                    InterstitialAdManager.interstitialAd.show(manager.activity);
                    return;
                }
                if (manager.activity == null) {
                    return;
                }
                if (manager.loadingDialog != null && manager.loadingDialog.isShowing() && !manager.activity.isDestroyed()) {
                    manager.loadingDialog.dismiss();
                }
                InterstitialAdManager.safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(manager.activity, intent);
                if (finishAfter) {
                    manager.activity.finish();
                }
                return;
            }
            default:
                return;
        }
    }
}
