/*
 * Moves InstaFragment's pager one page back for kind 0 or one page on for kind 1 when clicked; any
 * other kind ignores the click. In both cases target is cast to InstaFragment, so another target
 * type throws ClassCastException.
 */
package app.insta;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * The Insta page's header images, chosen by kind: 0 (the start image) goes one tab back, 1 (the
 * end image) one tab on.
 */
public final class InstaClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public InstaClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ViewPager2 viewPager = ((InstaFragment) this.target).viewPager;
                // On the first page, or before the fragment has a pager, the click does nothing.
                if (viewPager != null && viewPager.getCurrentItem() > 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
                return;
            }
            case 1: {
                ViewPager2 viewPager = ((InstaFragment) this.target).viewPager;
                // With 5 pages the last index is 4, so a click on page 4 is ignored; a pager
                // without an adapter also ignores it.
                if (viewPager != null && viewPager.getAdapter() != null && viewPager.getCurrentItem() < viewPager.getAdapter().getItemCount() - 1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
                return;
            }
            default:
                return;
        }
    }
}
