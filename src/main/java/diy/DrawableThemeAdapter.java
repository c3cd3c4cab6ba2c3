/*
 * Shows each ThemeModel in themeList by its key button drawable (getThemeBtn) rather than its
 * picture, with the lock icon always hidden. themeList, activity and callback are public fields
 * with no constructor. The caller must set all three before the RecyclerView inflates or binds,
 * because inflation uses activity and each bind reads themeList and callback.
 */
package diy;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.ItemClickListener;

import com.calrelia.stylishkeyboard.R;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.ThemeModel;

import java.util.ArrayList;

/**
 * The key button images of the DIY editor's all-in-one tab: each tile shows a button drawable and
 * reports its position when tapped.
 */
public class DrawableThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<ThemeModel> themeList;
    public Activity activity;
    public ItemClickListener callback;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.theme_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView.findViewById(R.id.ivThemeItem)).setImageResource(themeList.get(position).getThemeBtn());
        // Every button style here can be chosen, so the lock never shows.
        holder.itemView.findViewById(R.id.ivThemeLock).setVisibility(View.GONE);
        // The position is read when the tap happens, not at bind time, so a tile that has moved
        // reports its new index.
        holder.itemView.setOnClickListener(v -> callback.OnClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // One tile per entry; an empty list shows nothing.
        return themeList.size();
    }
}
