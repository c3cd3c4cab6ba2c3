/*
 * Page callback that, whenever a page is selected, sets the owning fragment's pager to that same
 * position.
 */
package app.fonts.ui;

import androidx.viewpager2.widget.ViewPager2;

public final class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final AllFontsFragment fragment;

    public TabPageChangeCallback(AllFontsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {

        fragment.viewPager.setCurrentItem(position);

    }
}
