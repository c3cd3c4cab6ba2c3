/*
 * Tells the two-column theme grid how many columns each cell spans, reading the fragment's
 * themeItems list: a theme takes one column, while a null ad slot fills the whole row.
 */
package app.keyboard.themes;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

// custom SpanSizeLookup for grid items
public final class ThemeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final ThemesFragment fragment;

    public ThemeSpanSizeLookup(ThemesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        Log.i("imainsd", " pos = " + position + "  array  = " + fragment.themeItems.get(position));
        // Reads themeItems by position, so the list must hold at least as many entries as the
        // adapter shows.
        if (fragment.themeItems.get(position) != null)
            return 1;

        else
            return 2;
    }
}
