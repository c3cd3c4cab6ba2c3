/*
 * Lists each ThemeModel in themeList by its picture (getImage_id), with a lock over every theme
 * not yet unlocked. The tile layout is the same as in DrawableThemeAdapter. themeList, activity
 * and callback are public fields with no constructor, so the caller must set all three before the
 * RecyclerView inflates or binds. Taps go to callback with the tile's current position, and the
 * caller decides what opening a locked theme does.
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
 * The saved themes of the DIY hub: each tile shows the theme's picture, a lock while it is not
 * unlocked, and reports its position when tapped.
 */
public class ThemeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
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
        ThemeModel theme = themeList.get(position);
        ((ImageView) holder.itemView.findViewById(R.id.ivThemeItem)).setImageResource(theme.getImage_id());
        // The lock shows only while getThemeDownloaded is false. Applying a theme in
        // EditThemesCustom.checkKeyboardActiveFromThemes sets the flag to true and saves it, which
        // hides the lock on that theme's tile.
        holder.itemView.findViewById(R.id.ivThemeLock).setVisibility(theme.getThemeDownloaded() ? View.GONE : View.VISIBLE);
        // The adapter position is read at tap time, so it stays correct after items move.
        holder.itemView.setOnClickListener(v -> callback.OnClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // One tile per saved theme.
        return themeList.size();
    }
}
