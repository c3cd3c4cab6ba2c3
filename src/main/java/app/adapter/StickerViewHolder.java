/*
 * Holds the image view of one StickerAdapter row, found once by id. It fails with a
 * NullPointerException if the layout lacks that id.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;


import com.calrelia.instamodule.R;

public final class StickerViewHolder extends RecyclerView.ViewHolder {

    public final ImageView imageView;

    public StickerViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullExpressionValue(view.findViewById(R.id.stickerImageView), "findViewById(...)");
        this.imageView = (ImageView) view.findViewById(R.id.stickerImageView);
    }
}
