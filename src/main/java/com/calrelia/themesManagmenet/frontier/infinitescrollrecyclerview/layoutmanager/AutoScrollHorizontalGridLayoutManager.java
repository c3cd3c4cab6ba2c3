/*
 * Lays out RecyclerView items in a horizontally scrolling grid of four rows and starts every
 * smooth scroll with a GridSmoothScroller built from this manager and its context.
 */
package com.calrelia.themesManagmenet.frontier.infinitescrollrecyclerview.layoutmanager;

import kotlin.jvm.internal.Intrinsics;
import scroll.GridSmoothScroller;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


public final class AutoScrollHorizontalGridLayoutManager extends GridLayoutManager {
    public final Context context;
    public final float millisPerInch;

    public AutoScrollHorizontalGridLayoutManager(Context context) {
        // Span count 4 with HORIZONTAL orientation gives four rows per column; false keeps layout
        // order unreversed.
        super(context, 4, HORIZONTAL, false);
        this.context = context;
        this.millisPerInch = 1500f;
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Fails fast on a null recyclerView or state.
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(state, "state");
        GridSmoothScroller gridSmoothScroller = new GridSmoothScroller(this, context);
        gridSmoothScroller.setTargetPosition(position);
        startSmoothScroll(gridSmoothScroller);
    }
}
