/*
 * Adapter that gives each CustomFontModel one page holding a nested RecyclerView of fonts. Each
 * bind first calls FontRepository.buildPreviewFonts with the page position. It then sets a new
 * FlexboxLayoutManager and a new FontListAdapter on that page's RecyclerView. The FontRepository
 * is built once, from the activity, in the constructor.
 */
package com.calrelia.themesManagmenet.customFonts;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.calrelia.themesManagmenet.R;

import app.bios.FontRepository;

import adapters.FontListAdapter;

import java.util.ArrayList;

public class EditFontViewPagerAdapter extends RecyclerView.Adapter<EditFontViewPagerAdapter.MyViewHolder> {
    Activity _con;
    private ArrayList<CustomFontModel> dataList;
    public static int pos = 0;
    private FontRepository mGenerator;
    boolean isRewardedAdEnable = true;
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                           int viewType) {

        View view = LayoutInflater
                .from(_con)
                .inflate(R.layout.cudtum_font_edit_layout,
                        parent,
                        false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder,
                                 int position) {

        // Preview fonts for this position are built before the nested adapter is created.
        mGenerator.buildPreviewFonts(position);
        Activity context1 = _con;
        RecyclerView rv = holder.recyclerViewKeyboard;
        rv.setLayoutManager(new GridLayoutManager(context1, 7));

        FlexboxLayoutManager manager = new FlexboxLayoutManager(context1);
        if (manager.r != 2) {
            manager.r = 2;
            manager.v0();
        }
        manager.e1(2);
        manager.f1(0);
        manager.g1();
        // A recycled holder gets a fresh manager and adapter here, so nothing from its previous
        // position carries over.
        rv.setLayoutManager(manager);

        FontListAdapter adapter = new FontListAdapter();
        rv.setAdapter(adapter);

    }

    public EditFontViewPagerAdapter(Activity mcontext,  ArrayList<CustomFontModel> dataList, boolean isRewardedAdEnable) {
        mGenerator = new FontRepository(mcontext);
        this.isRewardedAdEnable = isRewardedAdEnable;
        this._con = mcontext;
        this.dataList = dataList;
        Log.i("iamintlapw", "customFontModelArrayList isRewardedAdEnable = "+ isRewardedAdEnable);
    }



    @Override
    public int getItemCount() {
        // A null list means zero pages rather than a NullPointerException.
        if(dataList == null) return 0;
        return dataList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView copy;
        TextView description;
        RelativeLayout layout;
        TextView number;
        RecyclerView recyclerViewKeyboard;
        ImageView ivLocked;
        // create constructor to get widget reference

        private MyViewHolder(View itemView) {
            super(itemView);
            // These two views are the only ones looked up from cudtum_font_edit_layout.
            recyclerViewKeyboard =  itemView.findViewById(R.id.recylerview_keyboard);
            ivLocked = itemView.findViewById(R.id.ivLocked);
        }
    }
}
