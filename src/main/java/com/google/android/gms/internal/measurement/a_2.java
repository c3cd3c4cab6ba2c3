package com.google.android.gms.internal.measurement;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shrinker-merged helpers: i inflates a layout with the parent's inflater, r finishes a log line
 * and writes it under a tag.
 */
public final class a_2 {

    public static View i(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static void r(StringBuilder builder, String text, String tag) {
        builder.append(text);
        Log.i(tag, builder.toString());
    }
}
