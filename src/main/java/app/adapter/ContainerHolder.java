/*
 * Wraps a sticker item binding for StickerImageAdapter. The binding's root, cast to CardView,
 * becomes the item view, and the adapter is kept as owner.
 */
package app.adapter;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import binding.StickerItemBinding;

public final class ContainerHolder extends RecyclerView.ViewHolder {

    public final StickerItemBinding binding;

    public final StickerImageAdapter owner;

    public ContainerHolder(StickerImageAdapter stickerImageAdapter, StickerItemBinding stickerItemBinding) {
        // Throws ClassCastException if the root is not a CardView.
        super((CardView) stickerItemBinding.root);
        this.owner = stickerImageAdapter;
        this.binding = stickerItemBinding;
    }
}
