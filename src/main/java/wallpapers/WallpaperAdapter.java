/*
 * RecyclerView adapter over a mixed list: WallpaperItem entries show a thumbnail loaded with
 * Glide, and null entries show a native ad row. getItemViewType picks type 1 or 0 from the entry.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in the fields for
 * that same type. Positions index items directly, so ad slots take up positions too.
 */
package wallpapers;

import android.view.LayoutInflater;
import callbacks.ActionCallback;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.NativeAdHolder;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.datepicker.C_2;
import com.calrelia.themesManagmenet.R;

import java.util.List;

public final class WallpaperAdapter extends RecyclerView.Adapter {
    /**
     * Static and shared by every adapter instance; this class only logs it.
     */
    public static boolean showingOwnWallpapers;
    public Context context;
    public ActionCallback listener;
    public static String defaultCategory = "wallpaper_panda";
    public List items;
    public boolean showAds;

    @Override
    public final int getItemCount() {
        List list = this.items;
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    // A null entry marks a native ad slot.
    @Override
    public final int getItemViewType(int position) {
        // Type 1 is a wallpaper row and 0 is an ad row. onCreateViewHolder and onBindViewHolder
        // branch on these same two values.
        return this.items.get(position) != null ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder( @NonNull RecyclerView.ViewHolder holder, int position) {
        WallpaperViewHolder wallpaperHolder = (WallpaperViewHolder) holder;
        Log.i("iamintwm", "selected isWallpapersFromMine = " + showingOwnWallpapers);
        int type = wallpaperHolder.getItemViewType();
        if (type == 0) {
            NativeAd refreshed = NativeAdHolder.refreshAd;
            View adBox = wallpaperHolder.adLayout;
            // NativeAdHolder.refreshAd is static, so every ad row binds the same ad. When an ad
            // exists, ads_container is hidden and the ad fills nativeAdView; when none exists, the
            // container stays visible.
            if (refreshed != null) {
                adBox.setVisibility(View.GONE);
                NativeAdHolder.populateAdView(NativeAdHolder.refreshAd, wallpaperHolder.nativeAdView);
            } else {
                adBox.setVisibility(View.VISIBLE);
            }
        } else if (type == 1) {
            // Casting is valid only because type 1 guarantees a non-null entry at this position.
            Glide.with(this.context).load(Uri.parse(((WallpaperItem) this.items.get(position)).thumbUrl)).into(wallpaperHolder.thumbnail);
            wallpaperHolder.badge.setVisibility(View.GONE);
            wallpaperHolder.itemView.setOnClickListener(new C_2(position, 1, this));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewTypeContext) {
        // Both layouts are searched for all four ids. Any id missing from the inflated layout
        // leaves its field null, which is why binding only touches the fields for its own type.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewTypeContext == 0 ? R.layout.native_admob_row : R.layout.wallpaper_list_item, parent, false);
        WallpaperViewHolder holder = new WallpaperViewHolder(view);
        holder.thumbnail = (ImageView) view.findViewById(R.id.thumb_img);
        holder.badge = (ImageView) view.findViewById(R.id.badge_img);
        holder.nativeAdView = (NativeAdView) view.findViewById(R.id.native_ad_view);
        holder.adLayout = (ConstraintLayout) view.findViewById(R.id.ads_container);
        return holder;
    }
}
