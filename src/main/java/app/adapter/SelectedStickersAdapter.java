/*
 * Displays a list of StickerFile images, one per selected_sticker_item row, by loading
 * mediaBaseUrl plus each file's image path into the row's ImageView. Any exception thrown while
 * building the Glide request is printed, and the bind carries on to log the image path.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import com.calrelia.stylishkeyboard.R;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.calrelia.instamodule.dataclass.StickerFile;

import java.util.ArrayList;
import java.util.List;

public final class SelectedStickersAdapter extends RecyclerView.Adapter<ImageViewHolder> {
    public final Context context;
    public final List<StickerFile> selectedFiles;

    public SelectedStickersAdapter(Context context, ArrayList<StickerFile> selectedItems) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(selectedItems, "selectedItems");
        this.context = context;
        this.selectedFiles = selectedItems;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.selectedFiles.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ImageViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        StickerFile stickerFile = (StickerFile) this.selectedFiles.get(i);
        try {
            ((RequestBuilder) Glide.with(this.context).load(app.sticker.StickerServer.mediaBaseUrl + stickerFile.getImages()).diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("SelectedItemsAdapter", new StringBuilder("Binding image at position ").append(i).append(": ").append(stickerFile.getImages()).toString());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates with the adapter's own context instead of the parent's. attachToRoot is false
        // because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.selected_sticker_item, parent, false);
        Intrinsics.checkNotNull(inflate);
        return new ImageViewHolder(inflate);
    }
}
