/*
 * LiveData observer that turns a fetched sticker model into list contents for one of two screens.
 * Mode 0 serves the highlight customisation activity: it flattens the stickers of every pack and
 * keeps those whose title matches the category, ignoring case. It then gathers their sticker files
 * into a new RemoteStickerAdapter on a four-column grid and loads the first file into the preview
 * image. Any other mode serves the highlight fragment: it flattens the stickers, drops the 'Couple
 * Kiss' entry, inserts the fragment's ad item after every third sticker and replaces the title
 * adapter's items.
 */
package app.imagesave;

import kotlin.jvm.internal.Intrinsics;
import com.calrelia.stylishkeyboard.R;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calrelia.instamodule.activities.InstaHighLightCustomActivity;
import com.calrelia.instamodule.dataclass.Pack;
import com.calrelia.instamodule.dataclass.Sticker;
import com.calrelia.instamodule.dataclass.StickerFile;
import com.calrelia.instamodule.dataclass.StickerModel;

import app.adapter.RemoteStickerAdapter;
import app.adapter.StickerTitleAdapter;
import app.ui.fragments.HighlightFragment;

import bindings.HighlightCustomBinding;
import dialogs.DialogBuilder;
import app.ads3.InterstitialAdStore;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class HighlightModelObserver implements Observer {
    public final int mode;
    /**
     * The screen, which is InstaHighLightCustomActivity in mode 0 and HighlightFragment otherwise.
     */
    public final Object activity;
    /**
     * Mode 0 expects the category string to filter by; other modes expect the StickerTitleAdapter
     * to fill.
     */
    public final Object extra;

    public HighlightModelObserver(int mode, Object activity, Object extra) {
        this.mode = mode;
        this.activity = activity;
        this.extra = extra;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Starts empty so that the fragment branch still clears its adapter when the model or its
        // pack list is null.
        Collection allStickers = EmptyList.INSTANCE;
        switch (this.mode) {
            case 0:
                InstaHighLightCustomActivity insta = (InstaHighLightCustomActivity) this.activity;
                String category = (String) this.extra;
                StickerModel stickerModel = (StickerModel) obj;
                int i = InstaHighLightCustomActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(insta, "this$0");
                Intrinsics.checkNotNullParameter(category, "$category");
                // A null model leaves the current grid and adapter untouched.
                if (stickerModel != null) {
                    List<Pack> packs = stickerModel.getPacks();
                    ArrayList<Sticker> packStickers = new ArrayList<>();
                    Iterator<Pack> it2 = packs.iterator();
                    while (it2.hasNext()) {
                        CollectionsKt.addAll(packStickers, it2.next().getStickers());
                    }
                    List<Sticker> filteredStickers = new ArrayList<>();
                    for (Sticker candidate : packStickers) {
                        String title = candidate.getTitle();
                        // Titles are compared ignoring case, so a title of 'Love' matches a
                        // category of 'love'; a sticker with no title never matches.
                        if (title != null && title.equalsIgnoreCase(category)) {
                            filteredStickers.add(candidate);
                        }
                    }
                    ArrayList allStickerFiles = new ArrayList();
                    Iterator<Sticker> it3 = filteredStickers.iterator();
                    while (it3.hasNext()) {
                        Collection stickerFiles = it3.next().getSticker_files();
                        // A sticker with no file list adds nothing, and addAll is never given
                        // null.
                        if (stickerFiles == null) {
                            stickerFiles = EmptyList.INSTANCE;
                        }
                        allStickerFiles.addAll(stickerFiles);
                    }
                    Log.d("HighLightCustomActivity", "Fetched " + allStickerFiles.size() + " images for category: " + category);
                    // A new adapter replaces any earlier one on each emission.
                    // HighlightClickListener's action 0 reads this field and throws while it is
                    // unset, so that action depends on this step having run.
                    insta.adapterHolder = new RemoteStickerAdapter(insta, insta, allStickerFiles, insta.selectedItems);
                    HighlightCustomBinding highlightCustomActivityBinding = insta.binding;
                    if (highlightCustomActivityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Four columns per row.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(insta, 4);
                    highlightCustomActivityBinding.stickerList.setLayoutManager(gridLayoutManager);
                    HighlightCustomBinding highlightCustomActivityBinding2 = insta.binding;
                    if (highlightCustomActivityBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RemoteStickerAdapter adapter = insta.adapterHolder;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customHighLightAdapter");
                        throw null;
                    }
                    highlightCustomActivityBinding2.stickerList.setAdapter(adapter);
                    Log.d("HighLightCustomActivity", "Set up RecyclerView with " + allStickerFiles.size() + " images");
                    // With no matching files, the preview image keeps whatever it showed before.
                    if (!allStickerFiles.isEmpty()) {
                        StickerFile stickerFile = (StickerFile) allStickerFiles.get(0);
                        View findViewById = insta.findViewById(R.id.sticker_preview_image);
                        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                        ImageView imageView = (ImageView) findViewById;
                        // The sticker file's image path is appended to the server's media base
                        // URL, and Glide loads the result into the preview view without blocking
                        // this callback.
                        com.bumptech.glide.Glide.with(insta).load(app.sticker.StickerServer.mediaBaseUrl + stickerFile.getImages()).into(imageView);
                        Log.d("HighLightCustomActivity", "Displayed first image: " + stickerFile.getImages());
                    }
                }
                return;
            default:
                HighlightFragment highlightFragment = (HighlightFragment) this.activity;
                StickerTitleAdapter adapter2 = (StickerTitleAdapter) this.extra;
                StickerModel stickerModel2 = (StickerModel) obj;
                DialogBuilder companion = HighlightFragment.companion;
                Intrinsics.checkNotNullParameter(highlightFragment, "this$0");
                Intrinsics.checkNotNullParameter(adapter2, "$adapter");
                // The model or its pack list may be null, and either case leaves allStickers as
                // the empty list.
                if (stickerModel2 != null) {
                    List<Pack> packs2 = stickerModel2.getPacks();
                    if (packs2 != null) {
                        ArrayList<Sticker> collected = new ArrayList<>();
                        allStickers = collected;
                        Iterator<Pack> it4 = packs2.iterator();
                        while (it4.hasNext()) {
                            CollectionsKt.addAll(collected, it4.next().getStickers());
                        }
                    }
                }
                ArrayList allAndAdsItems = new ArrayList();
                ArrayList withoutCoupleKiss = new ArrayList();
                Iterator stickerIterator = allStickers.iterator();
                while (stickerIterator.hasNext()) {
                    Object next = stickerIterator.next();
                    // The title match is exact and case-sensitive; only 'Couple Kiss' is excluded.
                    if (!Intrinsics.areEqual(((Sticker) next).getTitle(), "Couple Kiss")) {
                        withoutCoupleKiss.add(next);
                    }
                }
                // An ad item follows every third sticker
                int i2 = 0;
                for (Object obj3 : withoutCoupleKiss) {
                    // i3 counts the stickers added so far, starting from 1. Example: with seven
                    // stickers, ads go after the 3rd and 6th, giving S S S Ad S S S Ad S, nine
                    // items in all.
                    int i3 = i2 + 1;
                    // Guards against the index wrapping to a negative value past
                    // Integer.MAX_VALUE.
                    if (i2 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    allAndAdsItems.add((Sticker) obj3);
                    if (i3 % 3 == 0) {
                        // The same ad object is inserted at every slot. If adItems is unset, this
                        // throws before the adapter is updated.
                        InterstitialAdStore admobCustomNativeAd = highlightFragment.adItems;
                        if (admobCustomNativeAd == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("admobCustomNativeAd");
                            throw null;
                        }
                        allAndAdsItems.add(admobCustomNativeAd);
                    }
                    i2 = i3;
                }
                // The adapter's own list is cleared and refilled in place, so getItems must return
                // a mutable list or clear throws.
                List<Object> items = (List<Object>) adapter2.getItems();
                items.clear();
                items.addAll(allAndAdsItems);
                adapter2.notifyDataSetChanged();
                // The steps from here only log each pack title and its sticker titles; they change
                // no state.
                if (stickerModel2 != null) {
                    List<Pack> packs3 = stickerModel2.getPacks();
                    if (packs3 != null) {
                        for (Pack pack : packs3) {
                            Log.d("HighlightFragment", "Category Name: " + pack.getTitle());
                            for (Sticker sticker : pack.getStickers()) {
                                Log.d("HighlightFragment", "Sticker in " + pack.getTitle() + ": " + sticker.getTitle());
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
