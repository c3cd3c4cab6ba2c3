package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.reflect.AnalyticsLogger;

import com.calrelia.instamodule.R;

public final class WallpaperHolder extends RecyclerView.ViewHolder {

    public final ImageView stickerImage;

    public final ImageView wallpaperImage;

    /**
     * Looks up both image views once: the wallpaper goes in wallpaperImageView, its paired sticker
     * in stickerImage. Each passes through checkValueNotNull before the cast.
     */
    public WallpaperHolder(View view) {
        super(view);
        AnalyticsLogger.checkValueNotNull(view.findViewById(R.id.wallpaperImageView), "findViewById(...)");
        this.wallpaperImage = (ImageView) view.findViewById(R.id.wallpaperImageView);
        AnalyticsLogger.checkValueNotNull(view.findViewById(R.id.stickerImage), "findViewById(...)");
        this.stickerImage = (ImageView) view.findViewById(R.id.stickerImage);
    }
}
