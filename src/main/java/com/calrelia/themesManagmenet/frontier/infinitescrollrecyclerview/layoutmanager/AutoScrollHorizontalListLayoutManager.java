/*
 * Lays out RecyclerView items in a single horizontal row and starts every smooth scroll with a
 * ListSmoothScroller built from this manager and its context.
 */
package com.calrelia.themesManagmenet.frontier.infinitescrollrecyclerview.layoutmanager;

import kotlin.jvm.internal.Intrinsics;
import scroll.ListSmoothScroller;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


public final class AutoScrollHorizontalListLayoutManager extends LinearLayoutManager {
    public final Context context;
    public final float millisPerInch;

    public AutoScrollHorizontalListLayoutManager(Context context) {
        // false means reverseLayout is off, so item 0 sits at the start edge.
        super(context, HORIZONTAL, false);
        this.context = context;
        this.millisPerInch = 1500f;
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Fails fast on a null recyclerView or state; only position sets the scroll target.
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(state, "state");
        ListSmoothScroller listSmoothScroller = new ListSmoothScroller(this, context);
        listSmoothScroller.setTargetPosition(position);
        startSmoothScroll(listSmoothScroller);
    }
}
