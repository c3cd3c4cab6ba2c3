/*
 * Caches the image view and state-text view of one selected-item row, plus the adapter that
 * created it. SelectedItemsAdapter reads that adapter's context back through this holder to load
 * images and resolve strings when it binds.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import com.calrelia.stylishkeyboard.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


public final class SelectedItemViewHolder extends RecyclerView.ViewHolder {
    public final SelectedItemsAdapter adapter;
    public final ImageView imageView;
    public final TextView textView;

    public SelectedItemViewHolder(SelectedItemsAdapter selectedItemsAdapter, View view) {
        super(view);
        // SelectedItemsAdapter.onCreateViewHolder always passes itself here.
        this.adapter = selectedItemsAdapter;
        View findViewById = view.findViewById(R.id.selected_item_image);
        // Both lookups throw during construction if the inflated layout lacks either id, rather
        // than failing later during a bind.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.imageView = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.selected_item_state);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.textView = (TextView) findViewById2;
    }
}
