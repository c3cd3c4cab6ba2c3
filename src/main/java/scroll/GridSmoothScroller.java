/*
 * Makes smooth scrolls in the auto-scrolling horizontal grid move at the speed its layout manager
 * sets, by overriding how long each pixel takes.
 */
package scroll;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.calrelia.themesManagmenet.frontier.infinitescrollrecyclerview.layoutmanager.AutoScrollHorizontalGridLayoutManager;

/**
 * Smooth scroller of the auto-scrolling grid: one inch of scroll takes the layout manager's
 * millisPerInch.
 */
public final class GridSmoothScroller extends LinearSmoothScroller {
    public final AutoScrollHorizontalGridLayoutManager layoutManager;

    public GridSmoothScroller(AutoScrollHorizontalGridLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Gives milliseconds per pixel: millisPerInch 4800 on a 480 dpi screen yields 10 ms per
        // pixel. A larger millisPerInch scrolls more slowly.
        return layoutManager.millisPerInch / displayMetrics.densityDpi;
    }
}
