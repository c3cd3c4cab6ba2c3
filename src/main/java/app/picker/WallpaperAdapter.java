/*
 * Binds catalog.IconItem entries to WallpaperHolder rows for the icon picker fragment. Row layout
 * and the themed button drawable both follow wallpapers.WallpaperAdapter.defaultCategory, and the
 * static hideButtons flag, shared across instances, chooses between the lock icon and the download
 * button. Preview and like taps go to app.picker.ItemClickListener in modes 0 and 1, while
 * download taps go to the imported app.bios.ItemClickListener with the row's position.
 */
package app.picker;

import android.view.LayoutInflater;
import com.calrelia.stylishkeyboard.R;
import app.bios.ItemClickListener;

import callbacks.ActionCallback;

import iconpicker.IconPickerFragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Random;

public final class WallpaperAdapter extends RecyclerView.Adapter {
    public static boolean hideButtons = false;
    public static RelativeLayout sharedLayout;
    public Context context2;
    public ActionCallback repository;
    public List items;
    public IconPickerFragment fragment;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallpaperHolder holder1 = (WallpaperHolder) holder;
        catalog.IconItem item = (catalog.IconItem) items.get(position);

        // Rows whose item has no path get the placeholder, so a recycled row does not keep the
        // previous preview.
        if (item.path != null) {
            com.bumptech.glide.Glide.with(context2)
                    .load(item.image)
                    .into(holder1.preview);
        } else {
            holder1.preview.setImageResource(R.drawable.ic_app_placeholder);
        }

        if (item.resId != 0) {
            holder1.overlayIcon.setImageResource(item.resId);
        }

        // Random 1 to 3 per bind, so the button image can change whenever a row is rebound;
        // category wallpaper_anime with 2 resolves the drawable named wallpaper_anime_btn_2 by
        // name at runtime.
        int btnIndex = new Random().nextInt(3) + 1;
        String resName = wallpapers.WallpaperAdapter.defaultCategory + "_btn_" + btnIndex;
        holder1.randomIcon.setImageResource(context2.getResources().getIdentifier(resName, "drawable", context2.getPackageName()));

        // Read at bind time, so changing this static affects rows only as they are rebound.
        if (hideButtons) {
            holder1.hideIcon.setVisibility(View.GONE);
            holder1.downloadButton.setVisibility(View.VISIBLE);
        } else {
            holder1.hideIcon.setVisibility(View.VISIBLE);
            holder1.downloadButton.setVisibility(View.GONE);
        }

        android.view.View.OnClickListener previewListener = new app.picker.ItemClickListener(this, item, holder1, 0);
        holder1.preview.setOnClickListener(previewListener);
        // The unqualified name here resolves to the imported app.bios listener, which takes the
        // position instead of the item.
        android.view.View.OnClickListener downloadListener = new ItemClickListener(this, holder1, position, 1);
        holder1.downloadButton.setOnClickListener(downloadListener);
        android.view.View.OnClickListener likeListener = new app.picker.ItemClickListener(this, item, holder1, 1);
        holder1.likeIcon.setOnClickListener(likeListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Chosen from the category at creation; viewType is ignored, so holders created before a
        // category change keep their old layout.
        int layoutId = wallpapers.WallpaperAdapter.defaultCategory.equals("wallpaper_anime") ? R.layout.item_custom_icon_anime : R.layout.item_custom_icon;
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);

        WallpaperHolder holder = new WallpaperHolder(v);
        holder.preview = v.findViewById(R.id.icon_app_image);
        holder.downloadButton = v.findViewById(R.id.icon_download_button);
        holder.container = v.findViewById(R.id.icon_row_container);
        holder.overlayIcon = v.findViewById(R.id.icon_custom_image);
        holder.likeIcon = v.findViewById(R.id.icon_like_image);
        holder.randomIcon = v.findViewById(R.id.icon_theme_button);
        holder.hideIcon = v.findViewById(R.id.icon_lock_image);

        return holder;
    }
}
