/*
 * Holds the two stacked images of one wallpaper row: the wallpaper and the sticker drawn over it.
 * WallpaperAdapter loads both. Each view is found once by id and fails with a NullPointerException
 * if missing.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;


import com.calrelia.instamodule.R;

public final class WallpaperHolder extends RecyclerView.ViewHolder {

    public final ImageView stickerImage;

    public final ImageView wallpaperImage;

    public WallpaperHolder(View view) {
        super(view);
        Intrinsics.checkNotNullExpressionValue(view.findViewById(R.id.wallpaperImageView), "findViewById(...)");
        this.wallpaperImage = (ImageView) view.findViewById(R.id.wallpaperImageView);
        Intrinsics.checkNotNullExpressionValue(view.findViewById(R.id.stickerImage), "findViewById(...)");
        this.stickerImage = (ImageView) view.findViewById(R.id.stickerImage);
    }
}
