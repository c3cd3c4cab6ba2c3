/*
 * Forwards each page selection to the activity's viewPager by making the selected page its current
 * item. Scroll progress and scroll-state callbacks are accepted and ignored.
 */
package ui.wallpaper;

import androidx.viewpager.widget.ViewPager;

import com.calrelia.themesManagmenet.manageWallpapers.IconWidgetActivity;

public final class PagerPageListener implements ViewPager.OnPageChangeListener {
    public final IconWidgetActivity activity;

    public PagerPageListener(IconWidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int page) {
        activity.viewPager.setCurrentItem(page);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
