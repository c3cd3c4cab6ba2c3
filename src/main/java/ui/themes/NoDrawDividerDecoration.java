package ui.themes;

import android.content.Context;
import android.graphics.Canvas;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the item spacing that DividerItemDecoration adds between cells, but never paints the
 * divider.
 */
public final class NoDrawDividerDecoration extends DividerItemDecoration {

    // Override onDraw to do nothing
    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Do nothing, so nothing is drawn
    }

    public NoDrawDividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
