package app.adapter;

import android.util.Log;
import android.view.View;

import com.calrelia.instamodule.activities.InstaHighLightCustomActivity;
import com.calrelia.instamodule.dataclass.StickerFile;

/**
 * Toggles a highlight image's selection (the sticker-selection case, type 0, of
 * ItemClickListener.kt, whose other cases belong to the language lists).
 */
public final class StickerFileClickListener implements View.OnClickListener {
    public final RemoteStickerAdapter adapter;
    public final int position;
    public final StickerFile item;

    public StickerFileClickListener(RemoteStickerAdapter adapter, int position, StickerFile item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        RemoteStickerAdapter adapter = this.adapter;
        if (position >= 0 && position < adapter.wallpapers.size()) {
            Object id = adapter.wallpapers.get(position);
            // The id list and the per-position flag are flipped together.
            if (adapter.selectedItems.contains(id)) {
                adapter.selectedItems.remove(id);
                adapter.selectedFlags[position] = false;
            } else {
                adapter.selectedItems.add(id);
                adapter.selectedFlags[position] = true;
            }
            adapter.notifyItemChanged(position);
        }
        InstaHighLightCustomActivity activity = (InstaHighLightCustomActivity) adapter.activity;
        activity.selectedItemsAdapter.notifyDataSetChanged();
        Log.d("CustomHighLightAdapter", "Item clicked at position: " + position);
    }
}
