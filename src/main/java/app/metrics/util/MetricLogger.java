package app.metrics.util;

import android.util.Log;

import app.metrics.MetricBuilder;

/**
 * Writes a built metric to the log.
 */
public final class MetricLogger {

    public static void log(MetricBuilder metric) {
        Log.d("MetricLogger", "elapsed = " + metric.elapsed);
    }
}
