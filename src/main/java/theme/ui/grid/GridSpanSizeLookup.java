package theme.ui.grid;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span sizes for the custom theme grid: theme entries take one column, the null
 * placeholders kept for native ads take the full row.
 */
public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final CustomThemeFragment fragment;

    public GridSpanSizeLookup(CustomThemeFragment theFragment) {
        super();
        this.fragment = theFragment;
    }


    /**
     * @param pos position in the fragment's list of themes and ad placeholders
     * @return 1 for a theme entry, 2 for a null ad placeholder (full width)
     */
    @Override
    public final int getSpanSize(int pos) {
        Log.i("imainsd", " pos = " + pos + "  array  = " + this.fragment.themes.get(pos));
         // Null slots span both columns of the 2-column grid, so each ad gets its own row; pos
         // must index fragment.themes.
         if (this.fragment.themes.get(pos) != null) {
            return 1;
        } else {
            return 2;
        }
    }
}
