/*
 * Lets one Runnable type carry several unrelated posted tasks, chosen by the integer kind given at
 * construction. Kind 0 handles a service connection, kind 1 steps a header fling frame by frame,
 * and kind 2 attaches a view through an AnchorHelper. Any other kind, such as 3 from the short
 * constructor, sends a crash report and then blocks its thread for a backoff delay.
 */
package android.support.v4.media;

import app.fonts.ui.Utils;

import android.content.ComponentName;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class g_2 implements Runnable {
    public int a;
    public final Object d;
    public final Object b;
    public final Object c;

    /**
     * Argument order maps arg1 to d, arg2 to b and arg3 to c; run treats d as the target and b and
     * c as its two operands.
     */
    public g_2(Object arg1, Object arg2, Object arg3, int kind) {
        this.a = kind;
        this.d = arg1;
        this.b = arg2;
        this.c = arg3;
    }

    @Override
    public void run() {
        int kind = this.a;
        Object selfArg2 = this.c;
        Object selfArg1 = this.b;
        Object selfTarget = this.d;

        switch (kind) {
            case 0: {
                if (l_2.b) {
                    String sb = "MediaServiceConnection.onServiceConnected name=" +
                            ((ComponentName) selfArg1) +
                            " binder=" +
                            ((IBinder) selfArg2);
                    Log.d("MediaBrowserCompat", sb);
                    Utils.requireValue(selfTarget);
                    throw null;
                } else {
                    Utils.requireValue(selfTarget);
                    throw null;
                }
            }
            case 1: {
                View layout = (View) selfArg2;
                if (layout != null) {
                    scrolling.HeaderScrollBehavior headerBehavior = (scrolling.HeaderScrollBehavior) selfTarget;
                    OverScroller scroller = headerBehavior.scroller;
                    if (scroller != null) {
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) selfArg1;
                        // computeScrollOffset advances the fling and returns true while it is
                        // running, so each frame applies the current Y and reposts this same
                        // runnable; once it returns false the finishing branch runs a single time.
                        if (scroller.computeScrollOffset()) {
                            int currY = headerBehavior.scroller.getCurrY();
                            headerBehavior.setHeaderOffset(coordinatorLayout, layout, currY);
                            layout.postOnAnimation(this);
                        } else {
                            // These casts assume the layout is an AppBarLayout and the behavior an
                            // AppBarLayout.BaseBehavior.
                            AppBarLayout appBarLayout = (AppBarLayout) layout;
                            AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) headerBehavior;
                            baseBehavior.G(coordinatorLayout, appBarLayout);
                            if (appBarLayout.l) {
                                appBarLayout.f(appBarLayout.g(AppBarLayout.BaseBehavior.D(coordinatorLayout)));
                            }
                        }
                    }
                }

                return;
            }
            case 2: {
                anchors.AnchorHelper helper = (anchors.AnchorHelper) selfTarget;
                helper.attach((View) selfArg1, (FrameLayout) selfArg2);
                return;
            }
            default: {
                sending.ReportQueue limiter = (sending.ReportQueue) selfTarget;
                crash.CrashReport report = (crash.CrashReport) selfArg1;
                limiter.sendReport(report, (TaskCompletionSource) selfArg2);
                ((AtomicInteger) limiter.tracker.value).set(0);
                // By this point the tracker counter is already back to 0. Base spacing is 60000 /
                // ratePerMinute milliseconds, e.g. 10 per minute gives 6000 ms; a rate of 0 gives
                // Infinity, which the cap below clamps.
                double ratePerSeconds = (double) 60000L / (double) limiter.ratePerMinute;
                // Spacing grows geometrically with the retry step: base 2 and step 3 give 6000 × 8
                // = 48000 ms, logged as 48.00 s.
                double pow = Math.pow(limiter.base, (double) limiter.retryStep());
                // the delay is capped at one hour
                double min = Math.min(3600000.0, ratePerSeconds * pow);
                String reportId = report.id;
                double delay = min / (double) 1000.0F;
                String delayFormatted = String.format(Locale.US, "%.2f", delay);
                String message = "Delay for: " + delayFormatted + " s for report: " + reportId;
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
                try {
                    // Sleeps on whichever thread runs this task, holding it for the whole delay;
                    // an interrupt only ends the wait early.
                    Thread.sleep((long) min);
                } catch (InterruptedException e) {
                    // Ignore
                }
                return;
            }
        }
    }

    public g_2(sending.ReportQueue queue, crash.CrashReport report, TaskCompletionSource source) {
        this(queue, report, source, 3);
    }
}
