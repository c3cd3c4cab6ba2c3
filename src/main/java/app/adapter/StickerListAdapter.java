/*
 * Lists Sticker categories as coloured cards, each holding its own horizontal strip of images. On
 * every bind it turns the sticker's files into full URLs by prefixing mediaBaseUrl and builds a
 * new BioImageAdapter over them for the row's nested RecyclerView. It then links that adapter back
 * to this one and the sticker through a StickerBinding, tints the card, and sets a row click
 * listener carrying the sticker. Child views are looked up by id on each bind because
 * StickerViewHolder2 caches none.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import com.calrelia.stylishkeyboard.R;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.imagesave.ItemSelectionListener;

import com.calrelia.instamodule.activities.InstaBiosActivity;
import com.calrelia.instamodule.dataclass.Sticker;
import com.calrelia.instamodule.dataclass.StickerFile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StickerListAdapter extends RecyclerView.Adapter<StickerViewHolder2> {
    public final Context context;
    public final List<Sticker> stickers;
    public final Integer[] colors;
    public ItemSelectionListener listener;

    public StickerListAdapter(InstaBiosActivity instaBiosActivity, List<Sticker> list) {
        this.context = instaBiosActivity;
        this.stickers = list;
        // Resolved once from resources. The five entries set the cycle length used when binding:
        // position 7 takes 7 % 5 = 2, the third colour, so positions 2, 7 and 12 share a card
        // colour.
        this.colors = new Integer[]{Integer.valueOf(ContextCompat.getColor(instaBiosActivity, R.color.f_c_r_1)), Integer.valueOf(ContextCompat.getColor(instaBiosActivity, R.color.f_c_r_2)), Integer.valueOf(ContextCompat.getColor(instaBiosActivity, R.color.f_c_r_3)), Integer.valueOf(ContextCompat.getColor(instaBiosActivity, R.color.f_c_r_4)), Integer.valueOf(ContextCompat.getColor(instaBiosActivity, R.color.f_c_r_5))};
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.stickers.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(StickerViewHolder2 holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Sticker sticker = (Sticker) this.stickers.get(i);
        Log.d("InstaBiosAdapter", "Sticker title: " + sticker.getTitle());
        RecyclerView recyclerView = (RecyclerView) holder.itemView.findViewById(R.id.bios_category_images);
        List arrayList;
        Iterable iterable = (Iterable) sticker.getSticker_files();
        if (iterable != null) {
            // The initial capacity is the collection's size when the files come as a Collection,
            // or 10 otherwise.
            ArrayList urls = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            arrayList = urls;
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                urls.add(app.sticker.StickerServer.mediaBaseUrl + ((StickerFile) it.next()).getImages());
            }
        } else {
            // A sticker with no file list gets an empty strip rather than an error.
            arrayList = EmptyList.INSTANCE;
        }
        Log.d("InstaBiosAdapter", "Image URLs for " + sticker.getTitle() + ": " + arrayList);
        BioImageAdapter bioImageAdapter = new BioImageAdapter(this.context, arrayList);
        recyclerView.setAdapter(bioImageAdapter);
        // Orientation 0 is horizontal and not reversed. Each bind replaces both the adapter and
        // the layout manager left on a recycled row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
        bioImageAdapter.binding = new StickerBinding(this, sticker);
        // Cycle the card colours by position
        ((CardView) holder.itemView.findViewById(R.id.bios_category_card)).setCardBackgroundColor(this.colors[i % this.colors.length].intValue());
        holder.itemView.setOnClickListener(new androidx.emoji2.emojipicker.b_2(9, sticker, this));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public StickerViewHolder2 onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.insta_bios_category_item, parent, false);
        Intrinsics.checkNotNull(inflate);
        return new StickerViewHolder2(inflate);
    }
}
