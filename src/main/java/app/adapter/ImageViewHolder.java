/*
 * Holds the single ImageView of a selected-sticker row so that SelectedStickersAdapter can load
 * into it without looking it up on every bind.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import com.calrelia.stylishkeyboard.R;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;


public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public ImageViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.selected_sticker_image);
        // Construction fails with a null-pointer error if the inflated layout has no
        // selected_sticker_image view.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        ImageView imageView = (ImageView) findViewById;
        this.imageView = imageView;
    }
}
