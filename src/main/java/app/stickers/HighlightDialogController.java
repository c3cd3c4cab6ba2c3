/*
 * Holds the state of the sticker-highlight dialog: the host activity, the selected stickers, the
 * dialog and its adapter. Other classes read these fields: the download listener uses the items
 * and activity, and the progress handler dismisses the dialog. unlockAll marks every selected
 * sticker unlocked and refreshes the dialog's list. It then repeats the unlock in the activity
 * reached through the adapter's listener and enables that activity's done button.
 */
package app.stickers;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calrelia.instamodule.activities.InstaHighLightCustomActivity;
import com.calrelia.instamodule.dataclass.StickerFile;


import java.util.ArrayList;
import java.util.List;

import app.imagesave.HighlightActivityHolder;

import app.adapter.SelectedItemsAdapter;

import bindings.HighlightCustomBinding;

public final class HighlightDialogController {
    public final Activity activity;
    public final List<StickerFile> selectedItems;
    public final HighlightActivityHolder listener;
    /**
     * Assigned outside this class; if still null when the progress handler hits 100, an
     * uninitialized-property error is thrown.
     */
    public AlertDialog dialog;
    /**
     * Must be set before unlockAll runs, or it throws.
     */
    public SelectedItemsAdapter dialogAdapter;

    public HighlightDialogController(Activity activity, ArrayList selectedItems, HighlightActivityHolder listener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(selectedItems, "selectedItems");
        this.activity = activity;
        this.selectedItems = selectedItems;
        this.listener = listener;
    }

    // Unlocks the selected stickers here and in the activity's list
    public final void unlockAll() {
        List<StickerFile> items = this.selectedItems;
        for(StickerFile obj:items){
            obj.setUnlocked(true);
        }
        SelectedItemsAdapter adapter = this.dialogAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            // The activity's list is indexed by positions in this list, so it must have at least
            // as many entries or get throws.
            int size = items.size();
            for (int i = 0; i < size; i++) {
                // Re-read on each pass; every missing reference throws at once rather than
                // skipping the item.
                SelectedItemsAdapter adapter2 = this.dialogAdapter;
                if (adapter2 != null) {
                    InstaHighLightCustomActivity instaHighLightCustomActivity = adapter2.listener.activity;
                    ((StickerFile) instaHighLightCustomActivity.selectedItems.get(i)).setUnlocked(true);
                    RecyclerView.Adapter adapter3 = instaHighLightCustomActivity.selectedItemsAdapter;
                    if (adapter3 != null) {
                        adapter3.notifyItemChanged(i);
                        Log.i("iaminsi", "showDialog onUnlockClick ");
                        HighlightCustomBinding binding = instaHighLightCustomActivity.binding;
                        if (binding != null) {
                            binding.doneButton.setEnabled(true);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedItemsAdapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogAdapter");
                    throw null;
                }
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialogAdapter");
        throw null;
    }
}
