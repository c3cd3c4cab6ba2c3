/*
 * Moves the DIY activity's viewPager to each selected position and ignores scroll events.
 */
package app.ads.callbacks;

import androidx.viewpager.widget.ViewPager;

import com.calrelia.themesManagmenet.manageDiy.CustomDiyActivity;

// diy pager
public final class DiyPageChangeListener implements ViewPager.OnPageChangeListener {

    public DiyPageChangeListener(CustomDiyActivity activity) {
        this.activity = activity;
    }

    public final CustomDiyActivity activity;

    @Override
    public final void onPageSelected(int position) {


        activity.viewPager.setCurrentItem(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Scroll state and offsets need no handling; the empty bodies only satisfy the interface.
        ;
    }

    @Override
    public final void onPageScrolled(
            int position,
            float positionOffset,
            int positionOffsetPixels
    ) {
        ;
    }

}
