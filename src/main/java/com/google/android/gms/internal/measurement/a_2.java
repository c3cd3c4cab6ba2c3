package com.google.android.gms.internal.measurement;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shrinker-merged helpers the app's code calls under this name: i inflates a layout with the
 * parent's inflater; q and r each write one info line under a tag.
 */
public final class a_2 {

    public static View i(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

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
