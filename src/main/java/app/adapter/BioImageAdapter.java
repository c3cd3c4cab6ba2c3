/*
 * Shows up to the first four image URIs of a list as a small grid, loading each into a
 * BioImageHolder inflated from the preview item layout. When there are more than three images, the
 * fourth cell also shows a "+N" count of the images after the first three. Each cell gets a click
 * handler, built at bind time from this adapter and its URL.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.bumptech.glide.Glide;
import com.calrelia.instamodule.R;

import java.util.List;

public final class BioImageAdapter extends RecyclerView.Adapter {

    public StickerBinding binding;

    public final Context context;

    /**
     * These are URI strings. Only the first four are bound; the rest are counted on the fourth
     * cell.
     */
    public final List urls;

    public BioImageAdapter(Context context, List<String> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.urls = list;
    }

    @Override
    public final int getItemCount() {
        Log.d("BioImageAdapter", String.valueOf(this.urls.size()));
        // Always four cells; the fourth one shows how many images are left
        return Math.min(4, this.urls.size());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BioImageHolder bioImageHolder = (BioImageHolder) viewHolder;
        Intrinsics.checkNotNullParameter(bioImageHolder, "holder");
        List list = this.urls;
        String str = (String) list.get(i);
        Log.d("BioImageAdapter", "Position: " + i + ", Sticker URL: " + str);
        // Each string is parsed with Uri.parse before Glide loads it into the cell's image view.
        Glide.with(this.context).load(Uri.parse(str)).into(bioImageHolder.iconImage);
        TextView countText = bioImageHolder.countText;
        // Example: with 6 URLs, position 3 shows "+3" (6 - 3). With 3 or fewer URLs, or at
        // positions 0 to 2, the counter is set to 8 (View.GONE).
        if (i != 3 || this.urls.size() <= 3) {
            countText.setVisibility(8);
        } else {
            int size = list.size() - 3;
            countText.setText("+" + size);
            // The value 0 is View.VISIBLE. It has to be set explicitly because a recycled cell may
            // still carry GONE from an earlier bind.
            countText.setVisibility(0);
            Log.d("BioImageAdapter", "Showing remaining count on 4th item: +".concat(String.valueOf(size)));
        }
        bioImageHolder.itemView.setOnClickListener(new androidx.emoji2.emojipicker.b_2(3, this, str));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(this.context).inflate(R.layout.preview_item, viewGroup, false);
        Intrinsics.checkNotNull(view);
        return new BioImageHolder(view);
    }
}
