/*
 * Holds the single text view used to show a font name in a FontAdapter row, found once by id at
 * creation.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.calrelia.instamodule.R;

public final class FontViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameText;

    public FontViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullExpressionValue(view.findViewById(R.id.fontNameTextView), "findViewById(...)");
        this.nameText = (TextView) view.findViewById(R.id.fontNameTextView);
    }
}
