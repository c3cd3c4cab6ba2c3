/*
 * Span-size rule for the theme grid: it reads the fragment's arrayListThemeAds at each position,
 * and a theme takes one of the two columns.
 */
package app.nordevio.ui;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

public final class ThemeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ThemeListFragment fragment;

    public ThemeSpanSizeLookup(ThemeListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int i) {
        // get(i) throws if i is past the end, so the list must hold exactly as many entries as the
        // adapter has items.
        Log.i("imainsd", " pos = "+i+"  array  = "+ fragment.arrayListThemeAds.get(i));
        // a null entry is an ad slot and spans the full row
        if (fragment.arrayListThemeAds.get(i) != null){
            return 1;
        } else{
            return 2;
        }
    }
}
