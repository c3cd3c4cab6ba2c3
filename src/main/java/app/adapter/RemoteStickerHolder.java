/*
 * Holds the thumbnail ImageView of one remote sticker row, found once by id at creation. It fails
 * with a NullPointerException if the layout lacks that id.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;


import com.calrelia.instamodule.R;

public final class RemoteStickerHolder extends RecyclerView.ViewHolder {

    public final ImageView stickerImage;

    public RemoteStickerHolder(View view) {
        super(view);
        Intrinsics.checkNotNullExpressionValue(view.findViewById(R.id.HLStickerImageView), "findViewById(...)");
        this.stickerImage = (ImageView) view.findViewById(R.id.HLStickerImageView);
    }
}
