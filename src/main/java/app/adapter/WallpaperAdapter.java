/*
 * Shows wallpaper asset files in a grid mixed with native ad rows, choosing the row type from the
 * item string. For a wallpaper row, it loads the wallpaper and a sticker chosen by position modulo
 * the sticker count, and wires a click that sends both names to the edit activity. An ad row shows
 * its container until InterstitialAdStore holds a loaded native ad; it then hides the container
 * and fills the row's NativeAdView from that ad.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ads3.InterstitialAdStore;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.calrelia.instamodule.R;


import java.util.ArrayList;
import java.util.List;

public final class WallpaperAdapter extends RecyclerView.Adapter {

    /**
     * Receives launch intents from clicks. ItemClickListener2 casts it to WallpapersFragment.
     */
    public final IntentLauncher clickListener;

    public final Context context;

    /**
     * Wallpaper file names, mixed with "AD_PLACEHOLDER" entries that become ad rows.
     */
    public final List items;

    /**
     * Sticker asset names, paired with wallpapers by position.
     */
    public final List stickers;

    public WallpaperAdapter(Context context, ArrayList arrayList, List list, IntentLauncher clickListener) {
        Intrinsics.checkNotNullParameter(arrayList, "items");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.context = context;
        this.items = arrayList;
        this.stickers = list;
        this.clickListener = clickListener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Returns 1 only for the exact string "AD_PLACEHOLDER" and 0 otherwise. onCreateViewHolder
        // relies on these two values.
        return Intrinsics.areEqual(this.items.get(i), "AD_PLACEHOLDER") ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        int itemViewType = getItemViewType(i);
        if (itemViewType == 0) {
            WallpaperHolder wallpaperHolder = (WallpaperHolder) viewHolder;
            String str = (String) this.items.get(i);
            Context context = this.context;
            Glide.with(context).load("file:///android_asset/wallpapers/" + str).into(wallpaperHolder.wallpaperImage);
            List list = this.stickers;
            // With no stickers, the sticker image is not loaded. The click goes to a listener
            // built from 11, the wallpaper name and this adapter.
            if (!list.isEmpty()) {
                // The stickers cycle over positions. With 3 stickers, position 4 uses sticker 1 (4
                // % 3). Ad rows count as positions, so each ad shifts the pairing.
                String name = (String) list.get(i % list.size());
                Glide.with(context).load("file:///android_asset/stickers/" + name).into(wallpaperHolder.stickerImage);
                wallpaperHolder.itemView.setOnClickListener(new ItemClickListener2(name, this, str));
                return;
            }
            wallpaperHolder.itemView.setOnClickListener(new androidx.emoji2.emojipicker.b_2(11, str, this));
            return;
        }
        if (itemViewType != 1) {
            return;
        }
        NativeAdHolder nativeAdHolder = (NativeAdHolder) viewHolder;
        ConstraintLayout container = nativeAdHolder.container;
        // The value 0 is View.VISIBLE. The container is reset here because a recycled holder may
        // have it set to GONE.
        container.setVisibility(0);
        // The placeholder is hidden once a loaded native ad can be shown
        if (InterstitialAdStore.nativeAd != null) {
            container.setVisibility(8);
            NativeAd nativeAd = InterstitialAdStore.nativeAd;
            Intrinsics.checkNotNull(nativeAd);
            // The same stored ad is filled into every ad row that binds while it is set.
            InterstitialAdStore.populateNativeAdView(nativeAd, nativeAdHolder.nativeAdView);
            return;
        }
        // With no ad loaded, the row changes only if it is rebound after an ad arrives.
        container.setVisibility(0);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (i != 0) {
            if (i != 1) {
                // Any view type other than 0 or 1 ends up here.
                throw new IllegalArgumentException("Unknown view type: " + i);
            }
            // Inflates with the parent's context, not the stored context.
            View adView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_native_ad_banner, viewGroup, false);
            Intrinsics.checkNotNull(adView);
            NativeAdHolder nativeAdHolder = new NativeAdHolder(adView);
            // The ad layout must contain both nativeAdView, a ConstraintLayout, and ad_view, a
            // NativeAdView. The container and ad view fields are assigned right after the holder
            // is constructed.
            View containerView = adView.findViewById(R.id.nativeAdView);
            Intrinsics.checkNotNullExpressionValue(containerView, "findViewById(...)");
            nativeAdHolder.container = (ConstraintLayout) containerView;
            View nativeAdView = adView.findViewById(R.id.ad_view);
            Intrinsics.checkNotNullExpressionValue(nativeAdView, "findViewById(...)");
            nativeAdHolder.nativeAdView = (NativeAdView) nativeAdView;
            return nativeAdHolder;
        }
        View wallpaperView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wallpaper_item, viewGroup, false);
        Intrinsics.checkNotNull(wallpaperView);
        return new WallpaperHolder(wallpaperView);
    }
}
