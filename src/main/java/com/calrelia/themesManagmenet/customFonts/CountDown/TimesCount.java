/*
 * Splits a millisecond count into whole hours, minutes and seconds, dropping the sub-second
 * remainder, and formats each with at least two digits.
 */
package com.calrelia.themesManagmenet.customFonts.CountDown;

import java.util.Locale;

/**
 * A time left, shown as two-digit hours, minutes and seconds.
 */
public final class TimesCount {
    public final long hours;
    public final long minutes;
    public final long seconds;

    public TimesCount(long millis) {
        // For example, 3,725,999 ms is 3725 s: 1 hour, 2 minutes and 5 seconds, shown as 01, 02
        // and 05. Hours have no 24 cap, so 100 hours prints as 100.
        long totalSeconds = millis / 1000;
        this.hours = totalSeconds / 3600;
        this.minutes = (totalSeconds % 3600) / 60;
        this.seconds = totalSeconds % 60;
    }

    public String hoursStr() {
        // Locale.US keeps ASCII digits whatever the device locale.
        return String.format(Locale.US, "%02d", hours);
    }

    public String minutesStr() {
        return String.format(Locale.US, "%02d", minutes);
    }

    public String secondsStr() {
        return String.format(Locale.US, "%02d", seconds);
    }
}
