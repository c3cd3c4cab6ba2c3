/*
 * LiveData observer for the bios screen with two roles chosen by mode. Mode 0 takes a fetched
 * sticker model and flattens the stickers of every pack. It drops 'Couple Kiss', keeps the first
 * six and puts a new StickerListAdapter, with an ItemSelectionListener attached, on the recycler
 * view. Any other mode receives an error string, logs it and shows a short toast.
 */
package app.imagesave;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.calrelia.instamodule.activities.InstaBiosActivity;
import com.calrelia.instamodule.dataclass.Pack;
import com.calrelia.instamodule.dataclass.Sticker;
import com.calrelia.instamodule.dataclass.StickerModel;

import app.adapter.StickerListAdapter;

import bindings.InstaBiosActivityBinding;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class InstaBiosModelObserver implements Observer {
    /**
     * 0 handles a sticker model; every other value handles an error message.
     */
    public final int mode;
    public final InstaBiosActivity activity;

    public InstaBiosModelObserver(InstaBiosActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                StickerModel stickerModel = (StickerModel) obj;
                int i = InstaBiosActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // A null model is ignored, and the current list stays in place.
                if (stickerModel != null) {
                    Log.d("InstaBiosActivity", "Sticker Model received: " + stickerModel);
                    List<Pack> packs = stickerModel.getPacks();
                    ArrayList<Sticker> allStickers = new ArrayList<>();
                    Iterator<Pack> it2 = packs.iterator();
                    while (it2.hasNext()) {
                        CollectionsKt.addAll(allStickers, it2.next().getStickers());
                    }
                    ArrayList<Sticker> filteredStickers = new ArrayList<>();
                    for (Object obj2 : allStickers) {
                        // The title match is exact and case-sensitive, and only 'Couple Kiss' is
                        // dropped.
                        if (!Intrinsics.areEqual(((Sticker) obj2).getTitle(), "Couple Kiss")) {
                            filteredStickers.add((Sticker) obj2);
                        }
                    }
                    Log.d("InstaBiosActivity", "Fetched " + filteredStickers.size() + " stickers excluding 'Couple Kiss'");
                    Log.d("InstaBiosActivity", "Fetched Categories: " + filteredStickers.size());
                    // Only the first six stickers are shown
                    List limitedStickers = CollectionsKt.take(filteredStickers, 6);
                    Log.d("InstaBiosActivity", "Setting up RecyclerView with " + limitedStickers.size() + " categories");
                    // The adapter is stored on the activity and then set on the list. Its
                    // selection listener is assigned only afterwards, through the stored field.
                    StickerListAdapter stickerListAdapter = this.activity.adapter = new StickerListAdapter(this.activity, limitedStickers);
                    InstaBiosActivityBinding instaBiosActivityBinding = this.activity.binding;
                    // Throws if the activity's views were not bound before the model arrived.
                    if (instaBiosActivityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    instaBiosActivityBinding.recyclerView.setAdapter(stickerListAdapter);
                    StickerListAdapter stickerListAdapter2 = this.activity.adapter;
                    if (stickerListAdapter2 != null) {
                        stickerListAdapter2.listener = new ItemSelectionListener(this.activity);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("instaBiosAdapter");
                        throw null;
                    }
                }
                return;
            default:
                String str = (String) obj;
                int i2 = InstaBiosActivity.DEFAULT_FLAG;
                // Throws if the activity was null, before the toast is built.
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Log.e("InstaBiosActivity", "Error fetching sticker model: " + str);
                Toast.makeText(this.activity, "Error fetching data: " + str, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
