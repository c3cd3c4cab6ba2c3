/*
 * Holds the image and count views of one preview cell, looked up once when the holder is created.
 * BioImageAdapter fills the image and shows or hides the count.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.calrelia.instamodule.R;

public final class BioImageHolder extends RecyclerView.ViewHolder {

    public final TextView countText;

    public final ImageView iconImage;

    public BioImageHolder(View view) {
        super(view);
        // A layout without this id fails here with a NullPointerException instead of at bind time.
        Intrinsics.checkNotNullExpressionValue(view.findViewById(R.id.iconImage), "findViewById(...)");
        this.iconImage = (ImageView) view.findViewById(R.id.iconImage);
        Intrinsics.checkNotNullExpressionValue(view.findViewById(R.id.countText), "findViewById(...)");
        this.countText = (TextView) view.findViewById(R.id.countText);
    }
}
