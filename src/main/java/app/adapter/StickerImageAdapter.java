/*
 * Binds StickerFile entries to circular thumbnail cards and makes each card clickable.
 * onCreateViewHolder inflates item_sticker_image, finds sticker_preview_image inside it, and wraps
 * both in a StickerItemBinding. That binding is held by a ContainerHolder, which also keeps this
 * adapter as its owner. onBindViewHolder loads mediaBaseUrl plus the file's image path through
 * Glide, logs load failures under the adapter's tag, and installs a click listener built from this
 * adapter and the bound file.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import com.calrelia.stylishkeyboard.R;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import binding.StickerItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.calrelia.instamodule.dataclass.StickerFile;

import java.util.ArrayList;
import java.util.List;

public final class StickerImageAdapter extends RecyclerView.Adapter<ContainerHolder> {
    public final Context context;
    public final List<StickerFile> stickerFiles;
    public final String tag;
    public StickerEntry listener;

    public StickerImageAdapter(Context context, ArrayList<StickerFile> stickerFiles) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Unlike context, this list is not null-checked, and getItemCount dereferences it.
        this.stickerFiles = stickerFiles;
        this.tag = "ImageAdapter";
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.stickerFiles.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ContainerHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        StickerFile stickerFile = (StickerFile) this.stickerFiles.get(i);
        Intrinsics.checkNotNullParameter(stickerFile, "stickerFile");
        // The owner is this adapter, because onCreateViewHolder passes this into every
        // ContainerHolder.
        StickerImageAdapter stickerImageAdapter = holder.owner;
        try {
            ((RequestBuilder) ((RequestBuilder) Glide.with(stickerImageAdapter.context).load(app.sticker.StickerServer.mediaBaseUrl + stickerFile.getImages()).centerCrop()).circleCrop()).into((ImageView) holder.binding.child);
        } catch (Exception e) {
            Log.e(stickerImageAdapter.tag, "Error loading image: " + e.getMessage());
        }
        Log.d(stickerImageAdapter.tag, "Binding image: " + stickerFile.getImages());
        holder.itemView.setOnClickListener(new androidx.emoji2.emojipicker.b_2(8, this, stickerFile));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ContainerHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker_image, parent, false);
        int imageViewId = R.id.sticker_preview_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.sticker_preview_image);
        // Without the image view the row cannot be bound, so creation fails with a
        // NullPointerException that names the missing resource.
        if (imageView != null) {
            return new ContainerHolder(this, new StickerItemBinding(26, (CardView) inflate, imageView));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(imageViewId)));
    }
}
