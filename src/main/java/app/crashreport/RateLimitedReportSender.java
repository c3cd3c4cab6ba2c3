/*
 * Sends crash report envelopes through an EventTransport at highest priority, and hands completion
 * to a ReportUploadCallback that settles the caller's task. The constructor builds a single-thread
 * executor over a bounded queue sized from the rate-limit capacity. currentFillLevel then tracks a
 * 0..100 level that climbs while that queue stays full and drains while it has room. Reports sent
 * within two seconds of construction are flagged so the callback waits briefly before completing.
 */
package app.crashreport;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.databinding.StickerItemBinding;

import app.delivery.EventTransport;

import app.reportmodel.CrashReport;

import app.reports.ReportEnvelope;

import app.reportsettings.RateLimitSettings;

import app.transport.Event;
import app.transport.Priority;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class RateLimitedReportSender {
    public final double refillRate;
    public final StickerItemBinding dispatcher;
    public final long createdAtMillis;
    public final int queueCapacity;
    public final ArrayBlockingQueue queue;
    public final double maxCapacity;
    public final ThreadPoolExecutor executor;
    public final EventTransport transport;
    public final long refillIntervalMillis;
    public int fillLevel;
    public long lastUpdateMillis;

    public RateLimitedReportSender(EventTransport transport, RateLimitSettings rateLimiterSettings, StickerItemBinding dispatcher) {
        double maxCapacity = rateLimiterSettings.capacity;
        double refillRate = rateLimiterSettings.rate;
        long refillIntervalMillis = 1000L;
        
        this.maxCapacity = maxCapacity;
        this.refillRate = refillRate;
        // Converts the configured interval from seconds to milliseconds, e.g. 60 seconds gives
        // 60000 ms per step.
        this.refillIntervalMillis = refillIntervalMillis * rateLimiterSettings.intervalSeconds;
        this.transport = transport;
        this.dispatcher = dispatcher;
        // elapsedRealtime is monotonic, so the two-second window in sendReport is unaffected by
        // wall-clock changes.
        this.createdAtMillis = SystemClock.elapsedRealtime();
        
        // The capacity is truncated to an int, e.g. 10.7 gives a queue of 10. ArrayBlockingQueue
        // rejects a capacity below 1 with IllegalArgumentException.
        this.queueCapacity = (int) maxCapacity;
        this.queue = new ArrayBlockingQueue(this.queueCapacity);
        // One core and one maximum thread, so queued tasks run strictly one at a time.
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, this.queue);
        this.fillLevel = 0;
        this.lastUpdateMillis = 0L;
    }

    // Rises while the queue is full and falls otherwise, one step per elapsed interval, kept within 0..100.
    public int currentFillLevel() {
        int newFillLevel;
        // The first call only sets the baseline, so it counts zero intervals.
        if (this.lastUpdateMillis == 0L) {
            this.lastUpdateMillis = System.currentTimeMillis();
        }
        // Integer division drops partial steps, e.g. 150000 ms elapsed at 60000 ms per step counts
        // 2.
        int elapsedIntervals = (int) ((System.currentTimeMillis() - this.lastUpdateMillis) / this.refillIntervalMillis);
        if (this.queue.size() == this.queueCapacity) {
            newFillLevel = Math.min(100, this.fillLevel + elapsedIntervals);
        } else {
            newFillLevel = Math.max(0, this.fillLevel - elapsedIntervals);
        }
        // The timestamp moves only when the level changes. Time spent pinned at 0 therefore keeps
        // accumulating: if the queue fills after 5 idle intervals, the next call jumps from 0 to
        // 5.
        if (this.fillLevel != newFillLevel) {
            this.fillLevel = newFillLevel;
            this.lastUpdateMillis = System.currentTimeMillis();
        }
        return newFillLevel;
    }

    public void sendReport(ReportEnvelope report, TaskCompletionSource taskSource) {
        String message = "Sending report through Google DataTransport: " + report.reportId;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }

        long elapsedTime = SystemClock.elapsedRealtime() - this.createdAtMillis;
        // True only for reports sent less than 2000 ms after this sender was created.
        boolean waitForSend = elapsedTime < 2000L;

        Priority priority = Priority.HIGHEST;
        CrashReport event = report.payload;
        Event transportEvent = new Event(event, priority, null);

        ReportUploadCallback callback = new ReportUploadCallback(this, taskSource, waitForSend, report);
        
        // The transport reports the scheduling outcome through the callback's onSchedule, which
        // settles taskSource.
        this.transport.schedule(transportEvent, callback);
    }
}
