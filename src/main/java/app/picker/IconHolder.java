/*
 * Row holder for IconAdapter; icon and title stay null until onCreateViewHolder looks them up
 * after construction.
 */
package app.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title;

    public IconHolder(View itemView) {
        super(itemView);
    }
}
