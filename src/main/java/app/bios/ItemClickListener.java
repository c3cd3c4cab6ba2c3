/*
 * Handles clicks for two adapters, chosen by the action code. Code 0 treats the adapter as an
 * ItemAdapter and passes the string at the stored position to its FontSelectListener. Any other
 * code treats the adapter and holder as WallpaperAdapter and WallpaperHolder and forwards the
 * position to the adapter's repository. The casts throw ClassCastException if the code does not
 * match the objects given.
 */
package app.bios;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.picker.WallpaperAdapter;
import app.picker.WallpaperHolder;
import app.styles.FontSelectListener;

public final class ItemClickListener implements View.OnClickListener {
    public final int action;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int position;

    public ItemClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int position = this.action;
        int itemPosition = this.position;
        RecyclerView.Adapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        switch (position) {
            case 0:
                ItemAdapter itemAdapter = (ItemAdapter) adapter;
                FontSelectListener listener = itemAdapter.listener;
                ((ItemViewHolder) holder).getAdapterPosition();
                // Uses the position captured when the row was bound, not the holder's current
                // position.
                listener.onSelect((String) itemAdapter.items.get(itemPosition));
                return;
            default:
                // The static sharedLayout is set before the click is forwarded, so it already
                // holds this row's container while OnClick runs.
                WallpaperAdapter.sharedLayout = ((WallpaperHolder) holder).container;
                ((WallpaperAdapter) adapter).repository.OnClick(itemPosition);
                return;
        }
    }
}
