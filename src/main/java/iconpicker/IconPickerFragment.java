/*
 * Shows a list of replacement app icons behind an optional reward unlock. onCreateView inflates
 * the views, reads unlock preferences to decide whether the reward layout shows, creates empty
 * lists and starts IconLoadTask. That task calls loadInstalledApps on a background thread and
 * builds the adapter afterwards. The stopped flag is the only link between the lifecycle callbacks
 * and a running task: pausing or destroying sets it, and onResume restarts a load only when no
 * adapter was attached yet.
 */
package iconpicker;

import com.calrelia.themesManagmenet.R;

import prefs.SharedPrefsData;

import app.fonts.ui.Utils;
import app.picker.WallpaperAdapter;

import catalog.IconItem;


import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.listeners.ClickListener;

import java.util.ArrayList;
import java.util.List;

import dialogs.DialogBuilder;

import app.ads.callbacks.AdRewardCallback;

public class IconPickerFragment extends Fragment {

    public RecyclerView recyclerView;
    public WallpaperAdapter adapter;
    /**
     * Gets an entry with resource id 0 for every user app and for each matched system package. The
     * adapter is built on customIcons, not on this list.
     */
    public ArrayList allIcons;
    /**
     * Backs the adapter. It holds the matched system packages with their custom drawables, then
     * the ten by-name drawables that IconLoadTask appends.
     */
    public ArrayList customIcons;
    public LottieAnimationView loadingAnimation;
    public RelativeLayout rewardLayout;
    /**
     * Preference key for the per-category unlock, built in onCreateView.
     */
    public String iconsKey = "";

    public SharedPrefsData prefs;

    /**
     * Set by onPause and onDestroy. onCreateView and onResume clear it, and onResume restarts a
     * load that a pause interrupted.
     */
    public boolean stopped = false;
    public boolean loaded = false;


    /**
     * Runs on IconLoadTask's background thread and needs the fragment attached, because
     * requireActivity throws otherwise.
     */
    public final void loadInstalledApps() {
        PackageManager packageManager = requireActivity().getPackageManager();
        //apps installées
        List<ApplicationInfo> packages =
                packageManager.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            // system apps, including updated ones, only get a custom icon for a few known packages
            if ((packageInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) > 0) {



                // The stopped test is part of only this first condition. When stopped, a YouTube
                // entry falls through to the later tests, none of which match, so it is skipped;
                // the other named packages are still added.
                if (!stopped && packageInfo.packageName.equals("com.google.android.youtube")) {
                    customIcons.add(new IconItem(R.drawable.app_icon_youtube, packageInfo.packageName, Utils.loadAppLabel(this, packageInfo), Utils.loadAppIcon(this, packageInfo)));
                    allIcons.add(new IconItem(0, packageInfo.packageName, Utils.loadAppLabel(this, packageInfo), Utils.loadAppIcon(this, packageInfo)));

                } else if (packageInfo.packageName.equals("com.google.android.googlequicksearchbox")) {
                    customIcons.add(new IconItem(R.drawable.app_icon_google, packageInfo.packageName, Utils.loadAppLabel(this, packageInfo), Utils.loadAppIcon(this, packageInfo)));
                    allIcons.add(new IconItem(0, packageInfo.packageName, Utils.loadAppLabel(this, packageInfo), Utils.loadAppIcon(this, packageInfo)));
                } else if (packageInfo.packageName.equals("com.google.android.apps.messaging")) {
                    customIcons.add(new IconItem(R.drawable.app_icon_messages, packageInfo.packageName, Utils.loadAppLabel(this, packageInfo), Utils.loadAppIcon(this, packageInfo)));
                    allIcons.add(new IconItem(0, packageInfo.packageName, Utils.loadAppLabel(this, packageInfo), Utils.loadAppIcon(this, packageInfo)));
                } else if (packageInfo.packageName.equals("com.google.android.gm")) {
                    customIcons.add(new IconItem(R.drawable.app_icon_gmail, packageInfo.packageName, Utils.loadAppLabel(this, packageInfo), Utils.loadAppIcon(this, packageInfo)));
                    allIcons.add(new IconItem(0, packageInfo.packageName, Utils.loadAppLabel(this, packageInfo), Utils.loadAppIcon(this, packageInfo)));
                } else if (packageInfo.packageName.equals("com.google.android.apps.nbu.files")) {
                    customIcons.add(new IconItem(R.drawable.app_icon_files, packageInfo.packageName, Utils.loadAppLabel(this, packageInfo), Utils.loadAppIcon(this, packageInfo)));
                    allIcons.add(new IconItem(0, packageInfo.packageName, Utils.loadAppLabel(this, packageInfo), Utils.loadAppIcon(this, packageInfo)));
                } else if (packageInfo.packageName.equals("com.google.android.apps.docs")) {
                    customIcons.add(new IconItem(R.drawable.app_icon_docs, packageInfo.packageName, Utils.loadAppLabel(this, packageInfo), Utils.loadAppIcon(this, packageInfo)));
                    allIcons.add(new IconItem(0, packageInfo.packageName, Utils.loadAppLabel(this, packageInfo), Utils.loadAppIcon(this, packageInfo)));
                } else if (packageInfo.packageName.equals("com.google.android.apps.photos")) {
                    customIcons.add(new IconItem(R.drawable.app_icon_photos, packageInfo.packageName, Utils.loadAppLabel(this, packageInfo), Utils.loadAppIcon(this, packageInfo)));
                    allIcons.add(new IconItem(0, packageInfo.packageName, Utils.loadAppLabel(this, packageInfo), Utils.loadAppIcon(this, packageInfo)));

                } else if (packageInfo.packageName.equals("com.facebook.katana")) {
                    customIcons.add(new IconItem(R.drawable.app_icon_messages, packageInfo.packageName, Utils.loadAppLabel(this, packageInfo), Utils.loadAppIcon(this, packageInfo)));
                    allIcons.add(new IconItem(0, packageInfo.packageName, Utils.loadAppLabel(this, packageInfo), Utils.loadAppIcon(this, packageInfo)));
                } else if (packageInfo.packageName.equals("us.zoom.videomeetings")) {
                    customIcons.add(new IconItem(R.drawable.app_icon_zoom, packageInfo.packageName, Utils.loadAppLabel(this, packageInfo), Utils.loadAppIcon(this, packageInfo)));
                    allIcons.add(new IconItem(0, packageInfo.packageName, Utils.loadAppLabel(this, packageInfo), Utils.loadAppIcon(this, packageInfo)));

                } else if (packageInfo.packageName.equals("com.android.vending")) {
                    customIcons.add(new IconItem(R.drawable.app_icon_play_store, packageInfo.packageName, Utils.loadAppLabel(this, packageInfo), Utils.loadAppIcon(this, packageInfo)));
                    allIcons.add(new IconItem(0, packageInfo.packageName, Utils.loadAppLabel(this, packageInfo), Utils.loadAppIcon(this, packageInfo)));

                }


            } else {
                // User apps get no custom drawable. Unless the fragment is stopped, each one is
                // added only to allIcons, with resource id 0.
                if (stopped) {

                    Log.i("iaminft", "else icon frag arrayListCustomIcons.add(");
                } else {
                    allIcons.add(new IconItem(0, packageInfo.packageName, Utils.loadAppLabel(this, packageInfo), Utils.loadAppIcon(this, packageInfo)));
                }
            }

        }
    }

    public final void showRewardDialog() {
        // Shows a dialog with the unlock_icons_message string and hands its result to an
        // AdRewardCallback bound to this fragment.
        new DialogBuilder(8).show(requireActivity(), new AdRewardCallback(this, 2), requireActivity().getResources().getString(R.string.unlock_icons_message));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_icon_picker, viewGroup, false);

        loadingAnimation = view.findViewById(R.id.loadingAnimation);
        recyclerView = view.findViewById(R.id.recyclerView);
        rewardLayout = view.findViewById(R.id.reward_layout);

        //set list layout
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));

        //init lists;
        iconsKey = wallpapers.WallpaperAdapter.defaultCategory + "_icons";
        // The lists are recreated each time the view is created, so a new load never appends to
        // entries from an earlier one.
        allIcons = new ArrayList();
        customIcons = new ArrayList();
        prefs = new SharedPrefsData(requireActivity());

        //check if reward is activated
        if (prefs.preferences.getBoolean(iconsKey, false) || prefs.isUnlocked() || !prefs.preferences.getBoolean("RewardedThemeIcons", true)) {
            // hideButtons is static, so the value set here applies to every WallpaperAdapter, not
            // only this fragment's.
            WallpaperAdapter.hideButtons = true;
            rewardLayout.setVisibility(View.GONE);
        } else {
            WallpaperAdapter.hideButtons = false;

        }

        rewardLayout.setOnClickListener(new ClickListener(this, 11));

        // A new view always loads its list, even after an earlier pause.
        stopped = false;
        // The task starts last because it reads recyclerView, loadingAnimation and both lists, all
        // of which are assigned above.
        new IconLoadTask(this).execute(new Void[0]);
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Setting the flag after destroy keeps a task that is still in flight from touching the
        // torn-down views.
        stopped = true;
        Log.i("iaminft", " icon frag test  = ondestroy");
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Makes a running IconLoadTask skip its remaining steps; onResume clears it again.
        stopped = true;
        Log.i("iaminft", " icon frag test  = onPause");
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (stopped) {
            stopped = false;
            // Restarts only when a view exists and no adapter is attached yet, which means the
            // earlier load never reached the adapter step. The lists are replaced so the new run
            // starts empty. Because onCreateView clears stopped, the first resume after the view
            // is created never takes this branch.
            if (getView() != null && recyclerView.getAdapter() == null) {
                allIcons = new ArrayList();
                customIcons = new ArrayList();
                new IconLoadTask(this).execute(new Void[0]);
            }
        }
        Log.i("iaminft", " icon frag test  = onResume");
    }
}
