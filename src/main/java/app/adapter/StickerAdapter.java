/*
 * Lists sticker asset files for the edit activity and highlights the last one tapped. Each bind
 * loads the asset into a bio_item row, sets the active or inactive background and attaches an
 * ItemClickListener2. That listener calls onStickerClick with the file name, then moves
 * selectedPosition and refreshes both the old and new rows.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import app.imagesave.InstaEditInvokeFunction;

import com.bumptech.glide.Glide;
import com.calrelia.instamodule.R;
import com.calrelia.instamodule.activities.InstaEditActivity;

import java.util.List;

public final class StickerAdapter extends RecyclerView.Adapter {

    public final Context context;

    /**
     * Called with the tapped sticker's file name.
     */
    public final Function1 onStickerClick;
    /**
     * Starts at -1 so that no row is highlighted until the first click.
     */
    public int selectedPosition;

    public final List stickers;

    public StickerAdapter(InstaEditActivity instaEditActivity, List list, InstaEditInvokeFunction instaEditInvokeFunction) {
        this.context = instaEditActivity;
        this.stickers = list;
        this.onStickerClick = instaEditInvokeFunction;
        this.selectedPosition = -1;
    }

    @Override
    public final int getItemCount() {
        return this.stickers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StickerViewHolder stickerViewHolder = (StickerViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(stickerViewHolder, "holder");
        String str = (String) this.stickers.get(i);
        Log.d("StickersAdapter", "Loading sticker: " + str);
        Glide.with(this.context).load("file:///android_asset/stickers/" + str).into(stickerViewHolder.imageView);
        stickerViewHolder.itemView.setOnClickListener(new ItemClickListener2(this, str, stickerViewHolder));
        // Only the row at selectedPosition gets bg_active_grad; every other row gets bg_inactive.
        stickerViewHolder.itemView.setBackgroundResource(this.selectedPosition == i ? R.drawable.bg_active_grad : R.drawable.bg_inactive);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(this.context).inflate(R.layout.bio_item, viewGroup, false);
        Intrinsics.checkNotNull(view);
        return new StickerViewHolder(view);
    }
}
