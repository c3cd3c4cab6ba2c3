/*
 * Holds one ItemAdapter row; textView starts null and is filled in by
 * ItemAdapter.onCreateViewHolder.
 */
package app.bios;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
