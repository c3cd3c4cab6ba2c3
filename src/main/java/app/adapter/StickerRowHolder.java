/*
 * Row holder for StickerTitleAdapter. It uses the ViewTriple binding's root, cast to LinearLayout,
 * as the item view.
 */
package app.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewTriple;

public final class StickerRowHolder extends RecyclerView.ViewHolder {

    public final ViewTriple binding;

    public final StickerTitleAdapter owner;

    public StickerRowHolder(StickerTitleAdapter stickerTitleAdapter, ViewTriple binding) {
        super((LinearLayout) binding.root);
        this.owner = stickerTitleAdapter;
        this.binding = binding;
    }
}
