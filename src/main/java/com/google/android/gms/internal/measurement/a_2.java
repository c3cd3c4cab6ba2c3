package com.google.android.gms.internal.measurement;

import android.util.Log;

/**
 * Log helpers the app's code calls under this name: each writes one info line under a tag.
 */
public final class a_2 {
    /**
     * Logs message followed by value.
     */
    public static void q(String message, int value, String tag) {
        Log.i(tag, message + value);
    }

    /**
     * Logs the builder's text followed by value.
     */
    public static void r(StringBuilder builder, String value, String tag) {
        builder.append(value);
        Log.i(tag, builder.toString());
    }
}
