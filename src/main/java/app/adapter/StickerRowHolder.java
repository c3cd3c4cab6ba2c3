package app.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.TitleRowBinding;

public final class StickerRowHolder extends RecyclerView.ViewHolder {

    public final TitleRowBinding binding;

    public final StickerTitleAdapter owner;

    public StickerRowHolder(StickerTitleAdapter stickerTitleAdapter, TitleRowBinding binding) {
        // The binding root becomes the item view and must be a LinearLayout, or this cast throws.
        super((LinearLayout) binding.root);
        this.owner = stickerTitleAdapter;
        this.binding = binding;
    }
}
