/*
 * Lets the user pick stickers for a highlight category and then open a download dialog for the
 * picks. onCreate inflates the layout and checks that every required view exists. It keeps six of
 * those views in a binding, shows the category name passed in the intent, and puts a four-column
 * grid over selectedItems. When HighlightFragment holds a view model, onCreate also observes its
 * sticker data and fetch errors. The back and done views get HighlightClickListener with modes 0
 * and 1. A granted result for request 100 calls showPickerDialog, which builds a fresh AlertDialog
 * whose three-column grid and controller are given the same selectedItems list.
 */
package com.calrelia.instamodule.activities;

import kotlin.jvm.internal.Intrinsics;
import com.calrelia.stylishkeyboard.R;
import bindings.HighlightCustomBinding;

import dialogs.DialogBuilder;

import prefs.SharedPrefsData;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.emojipicker.e_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ads2.RewardedInterstitialManager;

import app.adapter.StickerSelectionListener;
import app.adapter.RemoteStickerAdapter;
import app.adapter.SelectedStickersAdapter;
import app.adapter.SelectedItemsAdapter;

import app.imagesave.HighlightActivityHolder;
import app.imagesave.HighlightClickListener;
import app.imagesave.HighlightErrorObserver;
import app.imagesave.HighlightModelObserver;


import app.stickers.HighlightDialogController;
import app.stickers.RewardedAdClickListener;
import app.stickers.StickerDownloadClickListener;

import app.ui.fragments.HighlightFragment;

import java.util.ArrayList;

public final class InstaHighLightCustomActivity extends AppCompatActivity implements StickerSelectionListener {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Null until onCreate has found all required views; every later read checks it and throws
     * UninitializedPropertyAccessException through Intrinsics when it is still null.
     */
    public HighlightCustomBinding binding;

    public RemoteStickerAdapter adapterHolder;
    public SelectedStickersAdapter selectedItemsAdapter;
    public int pendingCount;
    /**
     * One list instance for the activity's lifetime: the same reference goes to
     * SelectedStickersAdapter in onCreate and to HighlightDialogController on every
     * showPickerDialog call.
     */
    public final ArrayList selectedItems = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; the root must be a ConstraintLayout, because it is cast to one
        // before setContentView.
        View root = getLayoutInflater().inflate(R.layout.activity_insta_highlight_custom, null, false);
        // Each required view is looked up in turn; the first missing one is reported at the end.
        int missingId = R.id.hl_auto_select;
        // Although it is looked up under hl_auto_select, this view is stored as the binding's
        // backButton and later gets HighlightClickListener mode 0.
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(root, R.id.hl_auto_select);
        if (backButton != null) {
            missingId = R.id.hl_category_title;
            TextView categoryTitle = (TextView) ViewBindings.findChildViewById(root, R.id.hl_category_title);
            if (categoryTitle != null) {
                missingId = R.id.sticker_preview_image;
                // The preview image, the header and the six labels are only checked for presence;
                // none of them is kept in the binding.
                if ((ImageView) ViewBindings.findChildViewById(root, R.id.sticker_preview_image) != null) {
                    missingId = R.id.hl_header;
                    if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.hl_header) != null) {
                        missingId = R.id.hl_sticker_list;
                        RecyclerView stickerList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.hl_sticker_list);
                        if (stickerList != null) {
                            missingId = R.id.hl_selected_list;
                            RecyclerView selectedList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.hl_selected_list);
                            if (selectedList != null) {
                                missingId = R.id.done_text;
                                TextView doneButton = (TextView) ViewBindings.findChildViewById(root, R.id.done_text);
                                if (doneButton != null) {
                                    missingId = R.id.hl_label_1;
                                    if ((TextView) ViewBindings.findChildViewById(root, R.id.hl_label_1) != null) {
                                        missingId = R.id.hl_label_2;
                                        if ((TextView) ViewBindings.findChildViewById(root, R.id.hl_label_2) != null) {
                                            missingId = R.id.hl_label_3;
                                            if ((TextView) ViewBindings.findChildViewById(root, R.id.hl_label_3) != null) {
                                                missingId = R.id.hl_label_4;
                                                if ((TextView) ViewBindings.findChildViewById(root, R.id.hl_label_4) != null) {
                                                    missingId = R.id.hl_label_5;
                                                    if ((TextView) ViewBindings.findChildViewById(root, R.id.hl_label_5) != null) {
                                                        missingId = R.id.hl_label_6;
                                                        if ((TextView) ViewBindings.findChildViewById(root, R.id.hl_label_6) != null) {
                                                            ConstraintLayout layout = (ConstraintLayout) root;
                                                            // The binding holds only the root, back view, title,
                                                            // both lists and the done view, so any other view
                                                            // must be looked up again from the layout.
                                                            this.binding = new HighlightCustomBinding(layout, backButton, categoryTitle, stickerList, selectedList, doneButton);
                                                            setContentView(layout);
                                                            // When this extra is absent, the title, the
                                                            // selected-items grid and the view model observers
                                                            // are all skipped, and selectedItemsAdapter stays
                                                            // null. Only the back and done listeners are then
                                                            // wired below.
                                                            String selectedCategory = getIntent().getStringExtra("category_name_extra");
                                                            if (selectedCategory != null) {
                                                                HighlightCustomBinding highlightCustomBinding = this.binding;
                                                                if (highlightCustomBinding != null) {
                                                                    highlightCustomBinding.categoryTitle.setText(selectedCategory);
                                                                    this.selectedItemsAdapter = new SelectedStickersAdapter(this, this.selectedItems);
                                                                    HighlightCustomBinding highlightCustomBinding2 = this.binding;
                                                                    if (highlightCustomBinding2 != null) {
                                                                        // Four columns: for example, nine selected items
                                                                        // fill rows of 4, 4 and 1.
                                                                        highlightCustomBinding2.selectedList.setLayoutManager(new GridLayoutManager(this, 4));
                                                                        HighlightCustomBinding highlightCustomBinding3 = this.binding;
                                                                        if (highlightCustomBinding3 != null) {
                                                                            SelectedStickersAdapter selectedStickersAdapter = this.selectedItemsAdapter;
                                                                            if (selectedStickersAdapter != null) {
                                                                                highlightCustomBinding3.selectedList.setAdapter(selectedStickersAdapter);
                                                                                DialogBuilder companion = HighlightFragment.companion;
                                                                                // Without the shared view model nothing is observed.
                                                                                if (HighlightFragment.stickerViewModel != null) {
                                                                                    // HighlightModelObserver receives mode 0, this
                                                                                    // activity and the category name; the error observer
                                                                                    // on the next line receives this activity and mode
                                                                                    // 0, and both are registered with the activity as
                                                                                    // owner.
                                                                                    companion.getViewModel().stickerModel.observe(this, new HighlightModelObserver(0, this, selectedCategory));
                                                                                    companion.getViewModel().fetchError.observe(this, new HighlightErrorObserver(this, 0));
                                                                                }
                                                                            } else {
                                                                                // The adapter was assigned a few lines above, so
                                                                                // this branch is reached only if that assignment is
                                                                                // removed or changed.
                                                                                Intrinsics.throwUninitializedPropertyAccessException("selectedItemsAdapter");
                                                                                throw null;
                                                                            }
                                                                        } else {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                            }
                                                            HighlightCustomBinding highlightCustomBinding4 = this.binding;
                                                            if (highlightCustomBinding4 != null) {
                                                                // Both views share HighlightClickListener; the
                                                                // second argument, 0 for back and 1 for done, tells
                                                                // the two instances apart.
                                                                highlightCustomBinding4.backButton.setOnClickListener(new HighlightClickListener(this, 0));
                                                                HighlightCustomBinding highlightCustomBinding5 = this.binding;
                                                                if (highlightCustomBinding5 != null) {
                                                                    highlightCustomBinding5.doneButton.setOnClickListener(new HighlightClickListener(this, 1));
                                                                    return;
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. missingId is updated before each lookup, so it
        // names the first view that was missing. For example, if hl_sticker_list is absent, the
        // lookups stop there and the message gives that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }


    /**
     * Each call creates a new activity holder, controller, rewarded-ad manager and dialog; nothing
     * from an earlier call is reused except selectedItems.
     */
    public final void showPickerDialog() {
        HighlightActivityHolder activityHolder = new HighlightActivityHolder(this);

        HighlightDialogController controller = new HighlightDialogController(this, this.selectedItems, activityHolder);
        Activity activity = controller.activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_highlight_download, null);
        // The dialog's views are found with plain findViewById and are not null-checked, so a
        // missing id surfaces as a NullPointerException when that view is first used below.
        RecyclerView stickerList = (RecyclerView) view.findViewById(R.id.dialog_selected_list);
        ConstraintLayout rewardedButton = (ConstraintLayout) view.findViewById(R.id.dialog_watch_ad);
        TextView actionText = (TextView) view.findViewById(R.id.dialog_download);
        ConstraintLayout unlockLayout = (ConstraintLayout) view.findViewById(R.id.dialog_unlocked_layout);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.dialog_progress);
        TextView progressText = (TextView) view.findViewById(R.id.dialog_progress_text);
        View closeButton = (ImageView) view.findViewById(R.id.dialog_close);
        // Three columns, one fewer than the activity's own grid: for example, six picks show as
        // two full rows.
        stickerList.setLayoutManager(new GridLayoutManager(activity, 3));

        // A new manager is made on every call and is given the activity and a SharedPrefsData
        // before loadRewardedAdViaManager starts the ad load.
        RewardedInterstitialManager rewardedManager = new RewardedInterstitialManager();
        Log.d("iaminadraw", "RewardedInterAd emptyLoadAd.");
        rewardedManager.activity = activity;
        rewardedManager.prefs = new SharedPrefsData(activity);
        rewardedManager.loadRewardedAdViaManager();

        // The adapter is built from the controller's own list and listener and stored on the
        // controller before the controller's dialog is created.
        controller.dialogAdapter = new SelectedItemsAdapter(activity, controller.selectedItems, controller.listener);
        stickerList.setAdapter(controller.dialogAdapter);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        controller.dialog = dialog;
        // getWindow may return null, hence the check; the transparent background leaves only the
        // inflated layout's own drawing visible.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        controller.dialog.show();

        // The rewarded listener gets the manager, the controller and the three views it works on:
        // the ad button, the unlocked layout and the download text.
        rewardedButton.setOnClickListener(new RewardedAdClickListener(rewardedManager, controller, rewardedButton, unlockLayout, actionText));
        closeButton.setOnClickListener(new e_2(controller, 7));
        // The download listener gets the progress bar, the progress text and the download text,
        // together with the controller.
        actionText.setOnClickListener(new StickerDownloadClickListener(progressBar, progressText, actionText, controller));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // These checks throw NullPointerException for a null array before super is called.
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 (HighlightClickListener's request) is handled; any other result
        // goes no further than super.
        if (requestCode == 100) {
            // 0 is PackageManager.PERMISSION_GRANTED. An empty result array, as when the request
            // is interrupted, counts as a denial, and only the first permission's result is
            // examined.
            if (!((grantResults.length == 0)) && grantResults[0] == 0) {
                showPickerDialog();
            } else {
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this, "Permission to write to storage is required.", 0).show();
            }
        }
    }
}
