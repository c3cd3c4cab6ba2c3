/*
 * A row holder that caches no views; StickerListAdapter finds its children by id on every bind.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class StickerViewHolder2 extends RecyclerView.ViewHolder {
    public StickerViewHolder2(View view) {
        super(view);
    }
}
