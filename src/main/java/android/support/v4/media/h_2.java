/*
 * Carries a kind and two objects so one Runnable type can serve several posted tasks: kind 6 runs
 * a wrapped Runnable at background priority, kind 9 feeds a tap to an EditText, and kind 10 shows
 * a cached interstitial ad or dismisses the loading dialog. Other kinds do nothing.
 */
package android.support.v4.media;

import app.ads.AdCompleteCallback;
import app.ads.InterstitialAdManager;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class h_2 implements Runnable {
    public final int a;
    public final Object c;
    public Object b;

    public h_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.c = obj;
        this.b = obj2;
    }

    /**
     * The two constructors store their objects in opposite order: the first puts obj in c, this
     * one puts object in b.
     */
    public h_2(Object object, Object object2, int index) {
        this.a = index;
        this.b = object;
        this.c = object2;
    }

    @Override
    public final void run() {
        int kind = this.a;
        switch (kind) {
            case 6:
                // Priority 10 is the platform's background level, set on the running thread before
                // the wrapped task starts.
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.b).run();
                return;
            case 9: {
                // simulate a tap on the field: a down event followed by an up event
                ((EditText) this.b)
                        .dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(), 0, 0.0F, 0.0F, 0));
                ((EditText) this.b)
                        .dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(), 1, 0.0F, 0.0F, 0));
                return;
            }
            case 10: {
                InterstitialAdManager manager = (InterstitialAdManager) c;
                Activity activity = manager.activity;
                if (activity != null) {
                    InterstitialAd ad = InterstitialAdManager.interstitialAd;
                    // The ad is a static shared by all managers, so it is shown only when both the
                    // activity and that cached ad exist; the counter goes back to 0 and the
                    // full-screen callback is attached after show.
                    if (ad != null) {
                        AdCompleteCallback callback = (AdCompleteCallback) this.b;
                        ad.show(activity);
                        manager.prefs.setInterAdCounter(0);
                        InterstitialAdManager.interstitialShowing = true;
                        InterstitialAdManager.interstitialAd.setFullScreenContentCallback(new com.google.ads.mediation.d(1, manager, callback));
                        return;
                    }
                }
                // When either is missing, the loading dialog is dismissed, but only if it is
                // showing and the activity is absent or not destroyed.
                Dialog dialog = manager.loadingDialog;
                if (dialog != null && dialog.isShowing() && (activity == null || !activity.isDestroyed())) {
                    manager.loadingDialog.dismiss();
                }
                return;
            }
        }
    }
}
