/*
 * View holder for one label row; its TextView field is filled in by LabelAdapter after
 * construction.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LabelViewHolder extends RecyclerView.ViewHolder {

    // Text view showing the item's label.
    public TextView label;

    public LabelViewHolder(View itemView) {
        super(itemView);
    }
}
