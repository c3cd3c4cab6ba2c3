/*
 * Shows a list of StickerFile entries, each row with the file's image fetched from the media
 * server and a locked or unlocked label. onCreateViewHolder inflates item_highlight_selected and
 * hands the new holder this adapter. onBindViewHolder then reads the context back through that
 * holder reference, loads mediaBaseUrl plus the file's image path with Glide, and picks the label
 * string from isUnlocked. The list is held by reference, so its size and contents are whatever the
 * caller's list holds when RecyclerView asks.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import com.calrelia.stylishkeyboard.R;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.imagesave.HighlightActivityHolder;

import com.bumptech.glide.Glide;
import com.calrelia.instamodule.dataclass.StickerFile;

import java.util.List;

public final class SelectedItemsAdapter extends RecyclerView.Adapter<SelectedItemViewHolder> {
    public final Context context;
    public final List<StickerFile> items;
    public final HighlightActivityHolder listener;

    /**
     * All three arguments are null-checked; a null third argument is reported under the name
     * itemClickListener.
     */
    public SelectedItemsAdapter(Activity context, List<StickerFile> items, HighlightActivityHolder highlightActivityHolder) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(highlightActivityHolder, "itemClickListener");
        this.context = context;
        this.items = items;
        this.listener = highlightActivityHolder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(SelectedItemViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        StickerFile item = this.items.get(i);
        Intrinsics.checkNotNullParameter(item, "item");
        // Logs the holder's adapter position, which can differ from i, or be -1, while adapter
        // updates are still pending.
        Log.d("SelectedItemsAdapter", "Binding image at position " + holder.getAdapterPosition() + ": " + item.getImages());
        SelectedItemsAdapter selectedItemsAdapter = holder.adapter;
        ImageView view = holder.imageView;
        Glide.with(selectedItemsAdapter.context).load(app.sticker.StickerServer.mediaBaseUrl + item.getImages()).into(view);
        TextView textView = holder.textView;
        // True shows insta_unlocked and false shows insta_locked. The label is set on every bind,
        // so a recycled row never keeps the previous item's text.
        if (((StickerFile) item).isUnlocked()) {
            Context context = selectedItemsAdapter.context;
            textView.setText(context.getString(R.string.insta_unlocked));
        } else {
            Context context2 = selectedItemsAdapter.context;
            textView.setText(context2.getString(R.string.insta_locked));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public SelectedItemViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_highlight_selected, parent, false);
        Intrinsics.checkNotNull(inflate);
        return new SelectedItemViewHolder(this, inflate);
    }
}
