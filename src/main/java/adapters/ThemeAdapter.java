/*
 * Feeds one mixed list into a grid of tiles. getItemViewType sends null entries to view type 0 and
 * all other entries to type 1, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder branches on the entry's runtime class. The constructor used decides which
 * listener is set: the list constructors set themeListener, and the Activity constructor sets
 * clickCallback and fills the list from colors.
 */
package adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads2.NativeAdHolder;

import callbacks.ItemClickListener;

import com.bumptech.glide.Glide;
import com.calrelia.serverManagement.apiRequestResponse.KeyboardProperities;
import com.calrelia.stylishkeyboard.R;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.ThemeModel;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * The theme grids: server themes (KeyboardProperities, tapped to the ThemeListener), saved themes
 * (ThemeModel) or the colour swatches of the DIY editor (tapped to the ItemClickListener by
 * position). A null entry is a native-ad slot spanning the row.
 */
public class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the ten swatches. The colour constructor adds them in this order, so a swatch's
     * adapter position is its index here.
     */
    public static final int[] colors = {Color.WHITE, Color.BLACK, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW,
            Color.CYAN, Color.MAGENTA, Color.GRAY, Color.DKGRAY};

    /**
     * The list is held by reference, not copied. Entries that are not null, KeyboardProperities or
     * ThemeModel fall through to the Integer cast when bound.
     */
    public List themeList;
    public Activity activity;
    public ItemClickListener clickCallback;
    public ThemeListener themeListener;
    /**
     * This flag only controls whether ad slots are visible. A null entry still takes its place in
     * the grid when it is false.
     */
    public boolean showNativeAds;

    public ThemeAdapter() {
    }

    public ThemeAdapter(List themeList, ThemeListener themeListener) {
        this.themeList = themeList;
        this.themeListener = themeListener;
        // Ads default to on only when the given list already holds at least one null slot.
        this.showNativeAds = themeList.contains(null);
    }

    public ThemeAdapter(List themeList, ThemeListener themeListener, boolean withoutAds) {
        this(themeList, themeListener);
        // This replaces the contains(null) guess: withoutAds true hides every ad slot even if the
        // list has nulls.
        this.showNativeAds = !withoutAds;
    }

    public ThemeAdapter(Activity activity, ItemClickListener clickCallback) {
        this.activity = activity;
        this.clickCallback = clickCallback;
        // themeListener stays null here, so this adapter must only ever hold colour entries.
        this.themeList = new ArrayList();
        for (int color : colors) {
            this.themeList.add(color);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return themeList.get(position) == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.theme_native_ad : R.layout.theme_item;
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = themeList.get(position);
        View view = holder.itemView;
        if (item == null) {
            // kbThemesAd is preferred, and diyThemesAd is used only when kbThemesAd is null.
            NativeAd ad = NativeAdHolder.kbThemesAd != null ? NativeAdHolder.kbThemesAd : NativeAdHolder.diyThemesAd;
            // INVISIBLE keeps the slot's space in the grid. An ad is still filled in when
            // showNativeAds is false, just not shown.
            view.setVisibility(showNativeAds && ad != null ? View.VISIBLE : View.INVISIBLE);
            if (ad != null) {
                NativeAdHolder.populateAdView(ad, view);
            }
            return;
        }
        ImageView image = view.findViewById(R.id.ivThemeItem);
        View lock = view.findViewById(R.id.ivThemeLock);
        // The lock is reset first because holders are recycled: a colour tile would otherwise keep
        // the lock of the theme it showed before.
        lock.setVisibility(View.GONE);
        if (item instanceof KeyboardProperities) {
            KeyboardProperities theme = (KeyboardProperities) item;
            Glide.with(image).load(theme.getThumbnail()).into(image);
            lock.setVisibility(theme.isPaid() ? View.VISIBLE : View.GONE);
            view.setOnClickListener(v -> themeListener.onThemeClick(theme));
        } else if (item instanceof ThemeModel) {
            ThemeModel theme = (ThemeModel) item;
            image.setImageResource(theme.getImage_id());
            // A saved theme shows the lock until it has been downloaded.
            lock.setVisibility(theme.getThemeDownloaded() ? View.GONE : View.VISIBLE);
            // The position is read at tap time, so it follows later moves. It is -1 (NO_POSITION)
            // if the holder is no longer bound.
            view.setOnClickListener(v -> clickCallback.OnClick(holder.getAdapterPosition()));
        } else {
            // The drawable is cleared so an image left by a recycled theme tile does not hide the
            // background colour.
            image.setImageDrawable(null);
            image.setBackgroundColor((Integer) item);
            view.setOnClickListener(v -> clickCallback.OnClick(holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return themeList.size();
    }
}
