/*
 * Gives ViewPager2 pages a depth effect: pages slide against their scroll offset and shrink
 * vertically away from center.
 */
package com.calrelia.themesManagmenet.myCustomThemes.logicalWork;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class DepthPageTransformer implements ViewPager2.PageTransformer {
    public final float distance;

    public DepthPageTransformer(float f) {
        this.distance = f;
    }

    @Override
    public final void transformPage(View page, float position) {
        page.setTranslationX(-this.distance * position);
        // Height scales by 1 minus a quarter of the offset, so at position 0 the page is full
        // height and at 1 or -1 it is 0.75.
        page.setScaleY(1.0f - (Math.abs(position) * 0.250f));
    }
}
