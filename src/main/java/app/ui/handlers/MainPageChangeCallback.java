/*
 * Turns off swipe input on MainActivity's pager whenever any scroll is reported, so later page
 * changes come only from code such as setCurrentItem.
 */
package app.ui.handlers;

import androidx.viewpager2.widget.ViewPager2;

import com.calrelia.themesManagmenet.MainActivity;

public final class MainPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;

    public MainPageChangeCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrolled(int i, float f, int i2) {
        this.activity.viewPager.setUserInputEnabled(false);
    }
}
