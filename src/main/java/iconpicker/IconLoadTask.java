/*
 * Fills the owner fragment's icon lists on a background thread through loadInstalledApps. Then, on
 * the main thread, it appends ten drawables found by name, builds a WallpaperAdapter over
 * customIcons, attaches it to the recycler view and hides the loading animation. Both steps check
 * the fragment's stopped flag, and a failed load sets that flag. As a result, a paused, destroyed
 * or failing fragment gets no adapter.
 */
package iconpicker;

import callbacks.ActionCallback;

import app.picker.WallpaperAdapter;

import catalog.IconItem;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask
{
    public final IconPickerFragment owner;

    public IconLoadTask(IconPickerFragment fragment) {
        owner = fragment;
    }

    @Override
    public final Object doInBackground(Object[] objectArr) {
        Void[] voidArr = (Void[]) objectArr;
        IconPickerFragment fragment = owner;
        if (!fragment.stopped) {
            try {
                // loadInstalledApps calls requireActivity, which throws once the fragment is
                // detached. That exception, or any other, sets stopped, so onPostExecute skips its
                // work.
                fragment.loadInstalledApps();
            } catch (Exception e) {
                fragment.stopped = true;
            }
        }
        return "You are at PostExecute";
    }

    @Override
    public final void onPostExecute(Object objResult) {
        String result = (String) objResult;
        super.onPostExecute(result);
        IconPickerFragment fragment = owner;
        // Checked again because the fragment can be paused or destroyed between the background
        // step and this one.
        if (!fragment.stopped) {
            Log.i("iamintlap", "arrayListCustomIcons .size = " + fragment.customIcons.size());


            // Builds the names icon_1 to icon_10. getIdentifier returns 0 for a name with no
            // matching drawable, and such an item is still added with id 0.
            for (int i = 1; i <= 10; i++) {
                String iconName = "icon_" + i;

                int appIconId = fragment.requireActivity().getResources().getIdentifier(iconName, "drawable", fragment.requireActivity().getPackageName());

                IconItem item = new IconItem(appIconId, null, null, null);
                fragment.customIcons.add(item);

            }

            ArrayList icons = fragment.customIcons;
            FragmentActivity activity = fragment.requireActivity();
            ActionCallback callback = new ActionCallback(this, 8);

            WallpaperAdapter adapter = new WallpaperAdapter();
            // The adapter holds the fragment's own list, not a copy, so later changes to
            // customIcons are visible to it.
            adapter.items = icons;
            adapter.context2 = activity;
            adapter.repository = callback;
            adapter.fragment = fragment;
            fragment.adapter = adapter;
            fragment.recyclerView.setAdapter(adapter);


            View view = fragment.loadingAnimation;
            if (view != null) {
                // 8 is View.GONE.
                view.setVisibility(8);
            }
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }
}
