package app.tasks;

import android.content.Intent;

import app.ads.AdCompleteCallback;
import app.ads.InterstitialAdManager;
import app.ads.InterstitialDismissCallback;

/**
 * Runs after the interstitial's loading dialog has shown for a while, chosen by kind: 1 shows the
 * interstitial and navigates once it is dismissed; 10 shows it and then completes the callback.
 * With no ad or no activity, the dialog is closed and the step goes on without an ad.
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
        InterstitialAdManager manager = (InterstitialAdManager) target;
        boolean canShow = manager.activity != null && InterstitialAdManager.interstitialAd != null;
        if (canShow) {
            InterstitialAdManager.interstitialShowing = true;
            manager.prefs.setInterAdCounter(0);
        } else if (manager.loadingDialog != null && manager.loadingDialog.isShowing() && !manager.activity.isDestroyed()) {
            manager.loadingDialog.dismiss();
        }
        switch (kind) {
            case 1: {
                Intent intent = (Intent) extra;
                if (canShow) {
                    InterstitialAdManager.interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(manager, intent, finishAfter));
                    InterstitialAdManager.interstitialAd.show(manager.activity);
                    return;
                }
                InterstitialAdManager.safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(manager.activity, intent);
                if (finishAfter) {
                    manager.activity.finish();
                }
                return;
            }
            case 10: {
                if (canShow) {
                    InterstitialAdManager.interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(manager, null, false));
                    InterstitialAdManager.interstitialAd.show(manager.activity);
                }
                ((AdCompleteCallback) extra).onComplete();
                return;
            }
            default:
                return;
        }
    }
}
