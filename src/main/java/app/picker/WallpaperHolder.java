/*
 * Holds the row views that WallpaperAdapter looks up by id in onCreateViewHolder; each field is
 * null until then, and container is assigned there but not read during binding.
 */
package app.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

public final class WallpaperHolder extends RecyclerView.ViewHolder {
    public ImageView preview;
    public ImageView overlayIcon;
    public ImageView likeIcon;
    public ImageView randomIcon;
    public AppCompatButton downloadButton;
    public RelativeLayout container;
    public ImageView hideIcon;

    public WallpaperHolder(View itemView) {
        super(itemView);
    }
}
