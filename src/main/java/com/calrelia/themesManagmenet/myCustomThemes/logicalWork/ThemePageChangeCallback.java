/*
 * Keeps the editor's selected index in step with the pager. In theme mode it also relabels the
 * lock button as Apply for a downloaded theme, or UnLock otherwise.
 */
package com.calrelia.themesManagmenet.myCustomThemes.logicalWork;

import com.calrelia.stylishkeyboard.R;

import android.util.Log;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

public final class ThemePageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final EditThemesCustom editor;

    public ThemePageChangeCallback(EditThemesCustom editThemesCustom) {
        this.editor = editThemesCustom;
    }

    /**
     * Scroll progress and scroll state changes need no handling here.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        Log.i("iamintled", "registerOnPageChangeCallback viewpostion = ");
        // Stored in a static field that EditThemesClickListener reads, so the apply click acts on
        // the page most recently selected.
        EditThemesCustom.sel_theme = position;
        if (EditThemesCustom.isThemeSel) {
            boolean themeDownloaded = EditThemesCustom.arrayList_editTheme.get(position).getThemeDownloaded();
            EditThemesCustom editThemesCustom = this.editor;
            TextView btnLockApply = editThemesCustom.btnLockApply;
            if (themeDownloaded) {
                btnLockApply.setText(editThemesCustom.activity.getResources().getString(R.string.apply));
            } else {
                btnLockApply.setText("UnLock");
            }
        }
    }
}
