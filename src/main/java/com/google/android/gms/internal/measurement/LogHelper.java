package com.google.android.gms.internal.measurement;

import android.util.Log;

/**
 * Log helper: appends the value to the builder and logs the whole line under the tag.
 */
public final class LogHelper {
    public static void appendAndLog(StringBuilder builder, String value, String tag) {
        builder.append(value);
        Log.i(tag, builder.toString());
    }
}
