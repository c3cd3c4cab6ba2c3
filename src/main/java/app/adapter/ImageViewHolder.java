package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.reflect.AnalyticsLogger;

/**
 * Finds the image view once per holder so binding reuses the reference.
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public ImageViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(2131362743);
        AnalyticsLogger.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        ImageView imageView = (ImageView) findViewById;
        this.imageView = imageView;
    }
}
