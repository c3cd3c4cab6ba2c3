/*
 * Sets its own layout manager and adapter in the constructor, so a view built with attributes (as
 * layout inflation does) is a ready list. The adapter stays in a public field for callers to fill.
 */
package com.calrelia.themesManagmenet.frontier.infinitescrollrecyclerview.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.calrelia.themesManagmenet.frontier.infinitescrollrecyclerview.layoutmanager.AutoScrollHorizontalListLayoutManager;

import scroll.InfiniteAutoScrollAdapter;

/**
 * A horizontal list with an endless adapter, scrolled slowly by AutoScrollHorizontalListLayoutManager.
 */
public class InfiniteAutoScrollRecyclerView extends RecyclerView {
    public InfiniteAutoScrollAdapter infiniteAutoScrollAdapter;

    public InfiniteAutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A later setLayoutManager or setAdapter call from outside replaces these two.
        setLayoutManager(new AutoScrollHorizontalListLayoutManager(context));
        infiniteAutoScrollAdapter = new InfiniteAutoScrollAdapter();
        setAdapter(infiniteAutoScrollAdapter);
    }
}
