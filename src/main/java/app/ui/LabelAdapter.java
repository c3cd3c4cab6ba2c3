/*
 * RecyclerView adapter that shows each list element as a text label. Context and items are public
 * fields with no constructor or setter, so they must be assigned before the adapter is used, or
 * inflating and counting fail on null.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrelia.stylishkeyboard.R;

import java.util.ArrayList;

public final class LabelAdapter extends RecyclerView.Adapter {

    // Context of host activity.
    public Context context;

    // List of label texts.
    public ArrayList items;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflate label item layout and return view holder.
        final View view = LayoutInflater.from(context).inflate(
                R.layout.keyboard_label_item, parent, false);
        final LabelViewHolder holder = new LabelViewHolder(view);
        // The holder keeps the found TextView so that binding needn't search the view again.
        holder.label = (TextView) view.findViewById(R.id.label);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Set label text in text view.
        ((LabelViewHolder) holder).label.setText((CharSequence)items.get(position));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
