package app.viewutils;

import android.os.SystemClock;

/**
 * A point in time on the elapsed-realtime clock, taken when made.
 */
public class ElapsedTimestamp {
    public final long elapsedRealtime;

    public ElapsedTimestamp() {
        this.elapsedRealtime = SystemClock.elapsedRealtime();
    }

    /** Milliseconds from this point to now. */
    public long elapsedSinceNow() {
        return SystemClock.elapsedRealtime() - elapsedRealtime;
    }
}
