/*
 * Shows remote stickers as circular thumbnails whose URL is built from the server's media base
 * URL. Each row's background reflects a selection flag. The constructor copies every StickerFile's
 * isSelected into selectedFlags and appends the selected stickers to the caller's selectedItems
 * list. Bind reads the flag for its position and attaches an ItemClickListener built with this
 * adapter, the position and the sticker. The flag array is sized once, so the sticker list has to
 * keep its length while the adapter is in use.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.calrelia.instamodule.R;
import com.calrelia.instamodule.activities.InstaHighLightCustomActivity;
import com.calrelia.instamodule.dataclass.StickerFile;

import java.util.ArrayList;
import java.util.List;

public final class RemoteStickerAdapter extends RecyclerView.Adapter {

    /**
     * The second constructor argument is stored here as the selection listener; the first is used
     * as the Context.
     */
    public final StickerSelectionListener activity;

    /**
     * Holds one flag per sticker, indexed like the list. Its length is fixed at construction.
     */
    public final boolean[] selectedFlags;

    /**
     * This is the caller's list. The constructor appends every preselected sticker without
     * clearing it first, so entries already in it remain.
     */
    public final List selectedItems;

    public final Context context;

    public final List wallpapers;

    public RemoteStickerAdapter(InstaHighLightCustomActivity instaHighLightCustomActivity, InstaHighLightCustomActivity instaHighLightCustomActivity2, ArrayList arrayList, List list) {
        Intrinsics.checkNotNullParameter(list, "selectedItems");
        this.context = instaHighLightCustomActivity;
        this.activity = instaHighLightCustomActivity2;
        this.wallpapers = arrayList;
        this.selectedItems = list;
        this.selectedFlags = new boolean[arrayList.size()];
        int index = 0;
        for (Object obj : arrayList) {
            int nextIndex = index + 1;
            // Guards against index overflow. The index goes negative only after more than
            // Integer.MAX_VALUE elements.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            StickerFile stickerFile = (StickerFile) obj;
            this.selectedFlags[index] = stickerFile.isSelected();
            if (stickerFile.isSelected()) {
                this.selectedItems.add(stickerFile);
            }
            index = nextIndex;
        }
    }

    @Override
    public final int getItemCount() {
        return this.wallpapers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RemoteStickerHolder remoteStickerHolder = (RemoteStickerHolder) viewHolder;
        Intrinsics.checkNotNullParameter(remoteStickerHolder, "holder");
        // Out-of-range positions are ignored instead of throwing.
        if (i < 0 || i >= this.wallpapers.size()) {
            return;
        }
        StickerFile stickerFile = (StickerFile) this.wallpapers.get(i);
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context)
                .load(app.sticker.StickerServer.mediaBaseUrl + stickerFile.getImages()).centerCrop()).circleCrop()).diskCacheStrategy(DiskCacheStrategy.ALL)).into(remoteStickerHolder.stickerImage);
        remoteStickerHolder.itemView.setOnClickListener(new ItemClickListener(this, i, stickerFile));
        // Because the background is chosen from selectedFlags[i], a change of selection shows only
        // once this row is rebound.
        remoteStickerHolder.itemView.setBackground(ContextCompat.getDrawable(this.context, this.selectedFlags[i] ? R.drawable.bg_diff_selection : R.drawable.bg_diff_deselection));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(this.context).inflate(R.layout.highlight_sticker_imageview, viewGroup, false);
        Intrinsics.checkNotNull(view);
        return new RemoteStickerHolder(view);
    }
}
