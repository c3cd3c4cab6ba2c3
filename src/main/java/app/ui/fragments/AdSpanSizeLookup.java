/*
 * Sizes cells in the wallpaper grid so that an entry equal to "AD_PLACEHOLDER" spans two columns
 * and every other entry spans one.
 */
package app.ui.fragments;

import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public final class AdSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final WallpapersFragment fragment;

    public AdSpanSizeLookup(WallpapersFragment wallpapersFragment) {
        this.fragment = wallpapersFragment;
    }

    @Override
    public final int getSpanSize(int position) {
        WallpapersFragment wallpapersFragment = this.fragment;
        // Reads the fragment's stickers list on every call, so it follows later rebuilds of that
        // list; a position outside the list gets span 1 rather than throwing.
        return (position < 0 || position >= wallpapersFragment.stickers.size() || !Intrinsics.areEqual(wallpapersFragment.stickers.get(position), "AD_PLACEHOLDER")) ? 1 : 2;
    }
}
