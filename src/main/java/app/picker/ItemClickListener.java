/*
 * Handles clicks for WallpaperAdapter rows in two modes. Mode 0, used for the preview image, opens
 * an untitled, transparent dialog listing the fragment's allIcons through IconAdapter; any other
 * mode flips the item's selected flag and swaps the like icon to match.
 */
package app.picker;

import com.calrelia.stylishkeyboard.R;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.reflect.MultiCallback;

import iconpicker.IconPickerFragment;

import java.util.ArrayList;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final WallpaperAdapter adapter;
    public final catalog.IconItem item;
    public final WallpaperHolder holder;

    public ItemClickListener(WallpaperAdapter adapter, catalog.IconItem item, WallpaperHolder holder, int type) {
        this.mode = type;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                IconPickerFragment iconPickerFragment = adapter.fragment;
                // This MultiCallback, built around this listener with kind 9, goes together with
                // the fragment and dialog into the action that IconAdapter holds.
                MultiCallback callback = new MultiCallback(this, 9);

                FragmentActivity activity = iconPickerFragment.requireActivity();
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                int dialogLayout = R.layout.dialog_app_list;
                dialog.setContentView(dialogLayout);
                dialog.show();

                // The recycler is looked up inside the dialog's own content, not the fragment's
                // layout.
                RecyclerView recyclerView = dialog.findViewById(R.id.app_list_recycler);
                recyclerView.setLayoutManager(new LinearLayoutManager(iconPickerFragment.requireActivity()));

                Log.i("iamintlap", "arrayListCustomIcons .size = " + iconPickerFragment.allIcons.size());

                ArrayList icons = iconPickerFragment.allIcons;
                FragmentActivity activity2 = iconPickerFragment.requireActivity();
                androidx.transition.a_2 transitionAction = new androidx.transition.a_2(iconPickerFragment, callback, dialog, 9);
                IconAdapter iconAdapter = new IconAdapter();
                // The adapter gets the fragment's allIcons list itself, not a copy, so it lists
                // whatever that list holds.
                iconAdapter.items = icons;
                iconAdapter.context = activity2;
                iconAdapter.action = transitionAction;
                recyclerView.setAdapter(iconAdapter);
                break;
            default:
                // The flag lives on the item, so the choice stays with the data rather than the
                // row; a liked item shows ic_liked, otherwise ic_like.
                boolean selected = item.selected;
                if (selected) {
                    holder.likeIcon.setImageResource(R.drawable.ic_like);
                    item.selected = false;
                } else {
                    holder.likeIcon.setImageResource(R.drawable.ic_liked);
                    item.selected = true;
                }
                break;
        }
    }
}
