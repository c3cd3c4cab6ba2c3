/*
 * Makes smooth scrolls in the auto-scrolling horizontal list move at the speed its layout manager
 * sets, by overriding how long each pixel takes.
 */
package scroll;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.calrelia.themesManagmenet.frontier.infinitescrollrecyclerview.layoutmanager.AutoScrollHorizontalListLayoutManager;

/**
 * Smooth scroller of the auto-scrolling list: one inch of scroll takes the layout manager's
 * millisPerInch.
 */
public final class ListSmoothScroller extends LinearSmoothScroller {
    public final AutoScrollHorizontalListLayoutManager layoutManager;

    public ListSmoothScroller(AutoScrollHorizontalListLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Gives milliseconds per pixel: millisPerInch 3200 on a 320 dpi screen yields 10 ms per
        // pixel. Raising millisPerInch slows the scroll.
        return layoutManager.millisPerInch / displayMetrics.densityDpi;
    }
}
