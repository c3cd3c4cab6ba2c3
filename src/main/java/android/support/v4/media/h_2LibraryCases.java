/*
 * Runs one of several small tasks picked by the int in a, with b and c as two operands whose types
 * depend on that kind. Cases 1, 2 and 4 log a billing TIMEOUT outcome and then answer a waiting
 * listener with it; case 5 cancels a future still running and runs an optional fallback; case 7
 * runs a task under an optional strict network policy; case 13 resumes a continuation with a
 * future's result; the default case drains a LimitedQueue in batches. The two constructors differ
 * only in which argument lands in b and which in c.
 */
package android.support.v4.media;

// The cases of h_2 that are library internals (media browser, billing, coroutine dispatch),
// kept here as they stand: they need those libraries' private classes, so this file stays out
// of the build (README). Cases 6, 9 and 10 are in h_2.java.

import app.fonts.ui.Utils;
import app.reflect.AnalyticsLogger;

import billing.BillingClientCore;
import billing.BillingLogEntries;
import billing.BillingOutcome;
import billing.BillingOutcomes;
import billing.ProductDetailsResponseListener;
import billing.PurchasesResponseListener;
import billing.ResponseListener;

import channels.ChannelToken;

import continuations.ResumeTarget;
import continuations.TaskContexts;

import coroutines.ContinuationTask;
import coroutines.TaskDispatcher;

import crash.ReportDispatcher;

import dispatch.LimitedQueue;

import executors.ThreadConfig;

import futures.PendingFuture;

import results.ResultKt;

import tasks.TaskHandle;

import android.content.ComponentName;
import android.os.StrictMode;

import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

final class h_2LibraryCases implements Runnable {
    public final int a;
    public final Object c;
    /**
     * b is not final because the default case replaces it with each next task taken from the
     * queue, so the same runnable is reused for the whole batch.
     */
    public Object b;

    /**
     * Stores obj in c and obj2 in b, the reverse of the other constructor's order.
     */
    public h_2LibraryCases(int i, Object obj, Object obj2) {
        this.a = i;
        this.c = obj;
        this.b = obj2;
    }

    /**
     * Stores object in b and object2 in c; a caller must put each operand where the chosen case
     * casts it.
     */
    public h_2LibraryCases(Object object, Object object2, int index) {
        this.a = index;
        this.b = object;
        this.c = object2;
    }

    @Override
    public final void run() {
        int kind = this.a;
        // count has two roles: in case 13 it flags an interrupt swallowed while waiting, and in
        // the default case it counts the tasks run in this batch.
        int count = 0;
        switch (kind) {
            case 0: {
                boolean debug = l_2.b;
                Object connection = c;
                if (!debug) {
                    Utils.requireValue(connection);
                    throw null;
                }
                Objects.toString((ComponentName) this.b);
                Utils.requireValue(connection);
                throw null;
            }
            case 1: {
                BillingClientCore client = (BillingClientCore) this.b;
                PurchasesResponseListener listener = (PurchasesResponseListener) c;
                BillingOutcome timeout = BillingOutcomes.TIMEOUT;
                client.logEvent(BillingLogEntries.create(24, 9, timeout));
                // The listener gets the timeout outcome so the caller is answered even though the
                // query never completed.
                listener.onQueryPurchasesResponse(timeout, zzai.zzk());
                return;
            }
            case 2: {
                BillingClientCore client = (BillingClientCore) this.b;
                ProductDetailsResponseListener listener = (ProductDetailsResponseListener) c;
                BillingOutcome timeout = BillingOutcomes.TIMEOUT;
                client.logEvent(BillingLogEntries.create(24, 7, timeout));
                // Product details come back as a new empty list along with the timeout.
                listener.onProductDetailsResponse(timeout, new ArrayList<>());
                return;
            }
            case 3: {
                BillingClientCore client = (BillingClientCore) this.b;
                BillingOutcome result = (BillingOutcome) c;
                // Without a listener the outcome is dropped and only a warning is logged.
                if (client.broadcastManager.listener != null) {
                    client.broadcastManager.listener.onUpdate(result, null);
                } else {
                    zzb.zzk("BillingClient", "No valid listener is set in BroadcastManager");
                }
                return;
            }
            case 4: {
                BillingClientCore client = (BillingClientCore) this.b;
                ResponseListener listener = (ResponseListener) c;
                BillingOutcome timeout = BillingOutcomes.TIMEOUT;
                client.logEvent(BillingLogEntries.create(24, 3, timeout));
                ((androidx.privacysandbox.ads.adservices.java.internal.a_2) listener).e(timeout);
                return;
            }
            case 5: {
                Future future = (Future) this.b;
                // A future that already finished or was cancelled is left alone and the fallback
                // does not run; only a running one is cancelled with interruption, then onTimeout
                // runs if given.
                if (!future.isDone() && !future.isCancelled()) {
                    Runnable onTimeout = (Runnable) c;
                    future.cancel(true);
                    zzb.zzk("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
                return;
            }
            case 7: {
                ThreadConfig config = (ThreadConfig) c;
                if (config.strict) {
                    // With strict set, any network access on this thread kills the process; the
                    // policy stays on the thread after the task.
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath()
                            .build());
                }
                try {
                    ((Runnable) this.b).run();
                } catch (Throwable e) {
                    // Any throwable from the task, Errors included, goes to the config's handler
                    // instead of leaving the thread.
                    config.errorHandler.handle(e);
                }
                return;
            }
            case 8:
                ReportDispatcher.deliver((ReportDispatcher) c, (TaskHandle) this.b);
                return;
            case 11:
                ((ContinuationTask) c).resumeOn((TaskDispatcher) this.b);
                return;
            case 12:
                ((ContinuationTask) this.b).resumeFrom((ChannelToken) c);
                return;
            case 13: {
                boolean cancelled = ((PendingFuture) this.b).isCancelled();
                Object continuation = c;
                // A cancelled future cancels the continuation with a null cause instead of reading
                // a result.
                if (cancelled) {
                    ((ContinuationTask) continuation).cancel(null);
                } else {
                    try {
                        ResumeTarget target = (ContinuationTask) continuation;
                        PendingFuture future = (PendingFuture) this.b;
                        Object result = future;
                        // wait for the result, remembering an interrupt and restoring it afterwards
                        while (true) {
                            try {
                                result = future.get();
                            } catch (InterruptedException e) {
                                // An interrupt does not end the wait: it is noted and get is
                                // retried. For example, one interrupt sets count to 1, the next
                                // get returns a value, and the interrupt flag is set again before
                                // resuming.
                                count = 1;
                                continue;
                            } catch (Throwable e) {
                                if (count != 0) {
                                    Thread.currentThread().interrupt();
                                }
                                // Any other failure restores the noted interrupt before it
                                // propagates; an ExecutionException is caught by the outer catch.
                                throw e;
                            }
                            if (count != 0) {
                                Thread.currentThread().interrupt();
                            }
                            target.resumeWith(result);
                            return;
                        }
                    } catch (ExecutionException e) {
                        ResumeTarget target = (ContinuationTask) continuation;
                        // The failure inside the future is unwrapped so the continuation resumes
                        // with that cause, not the wrapper.
                        Throwable cause = e.getCause();
                        AnalyticsLogger.requireNotNull(cause);
                        target.resumeWith(ResultKt.failure(cause));
                    }
                }
                return;
            }
            default: {
                LimitedQueue queue;
                // run queued tasks here, handing back to the dispatcher after 16 tasks when it asks for it
                do {
                    try {
                        ((Runnable) this.b).run();
                    } catch (Throwable e) {
                        // A failing task is reported and the loop still moves on to the next
                        // queued task.
                        ResultKt.handleError(TaskContexts.NONE, e);
                    }
                    queue = (LimitedQueue) c;
                    AtomicIntegerFieldUpdater runningUpdater = LimitedQueue.runningUpdater;
                    Runnable runnable = queue.nextTask();
                    // An empty queue ends the batch with no redispatch.
                    if (runnable == null) {
                        return;
                    }
                    this.b = runnable;
                } while (++count < 16 || !queue.dispatcher.isDispatchNeeded(queue));
                queue.dispatcher.dispatch(queue, this);
                return;
            }
        }
    }
}
