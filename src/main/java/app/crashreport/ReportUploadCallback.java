/*
 * Settles a report task once the transport has reported whether scheduling succeeded. A failure
 * sets the exception right away, and a success sets the report envelope as the result. For reports
 * flagged waitForSend, it first starts a thread running an a_2 task with the sender and a fresh
 * latch. It then blocks the calling thread for up to two seconds on that latch before completing.
 */
package app.crashreport;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.reports.PrefsMessage;
import app.reports.ReportEnvelope;

import app.transport.ScheduleCallback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ReportUploadCallback implements ScheduleCallback {
    public final RateLimitedReportSender sender;
    public final TaskCompletionSource taskSource;
    public final boolean waitForSend;
    public final ReportEnvelope report;

    public ReportUploadCallback(RateLimitedReportSender sender, TaskCompletionSource taskSource, boolean waitForSend, ReportEnvelope report) {
        this.sender = sender;
        this.taskSource = taskSource;
        this.waitForSend = waitForSend;
        this.report = report;
    }

    @Override
    public final void onSchedule(Exception exception) {
        RateLimitedReportSender sender = this.sender;
        TaskCompletionSource taskSource = this.taskSource;
        // A scheduling failure fails the task without any waiting.
        if (exception != null) {
            taskSource.trySetException(exception);
            return;
        }
        if (this.waitForSend) {
            CountDownLatch latch = new CountDownLatch(1);
            // The worker gets the latch, so the wait below ends early only if the latch is counted
            // down within the timeout.
            Thread worker = new Thread(new androidx.constraintlayout.motion.widget.a_2(23, sender, latch));
            worker.start();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            long waitTimeout = 2L;
            ExecutorService executor = PrefsMessage.executorService;
            boolean interrupted = false;
            // Wait for the latch up to the timeout, riding out interrupts and restoring the flag afterwards.
            try {
                long nanos = timeUnit.toNanos(waitTimeout);
                long deadline = System.nanoTime() + nanos;
                // After each interrupt, the remaining time is recomputed from the fixed deadline,
                // so the total wait stays near two seconds. Once the remaining time is zero or
                // negative, await returns at once and the loop exits.
                while (true) {
                    try {
                        latch.await(nanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException e) {
                        interrupted = true;
                        nanos = deadline - System.nanoTime();
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        // Runs whether the latch was released or timed out. trySetResult does nothing if the task
        // was already completed.
        taskSource.trySetResult(this.report);
    }
}
