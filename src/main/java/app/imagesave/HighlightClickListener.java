/*
 * Click handler for the highlight customisation screen, where the action code picks one of two
 * buttons. Action 0 walks the remote sticker adapter from the activity's pendingCount cursor,
 * marks the first unselected sticker as selected, refreshes both lists and then advances the
 * cursor modulo the list size. Any other action goes ahead only when something is already
 * selected. Below Android 13 it requests any storage permissions not yet granted. Otherwise it
 * opens the activity's picker dialog.
 */
package app.imagesave;

import kotlin.jvm.internal.Intrinsics;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calrelia.instamodule.activities.InstaHighLightCustomActivity;
import com.calrelia.instamodule.dataclass.StickerFile;

import app.adapter.RemoteStickerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class HighlightClickListener implements View.OnClickListener {
    /**
     * 0 selects the next sticker; any other value runs the permission and picker path.
     */
    public final int action;
    public final InstaHighLightCustomActivity activity;

    public HighlightClickListener(InstaHighLightCustomActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                int i = InstaHighLightCustomActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                RemoteStickerAdapter remoteStickerAdapter = this.activity.adapterHolder;
                if (remoteStickerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("customHighLightAdapter");
                    throw null;
                }
                // pendingCount is a rotating cursor into wallpapers; an out-of-range value skips
                // the selection step but still reaches the cursor update below.
                int currentPendingPosition = this.activity.pendingCount;
                if (currentPendingPosition >= 0 && currentPendingPosition < remoteStickerAdapter.wallpapers.size()) {
                    StickerFile stickerFile = (StickerFile) remoteStickerAdapter.wallpapers.get(currentPendingPosition);
                    // Example with 4 items and cursor 2: positions 2, 3, 0 and 1 are tried in
                    // turn, and the loop stops when it returns to 2, so if all four are already
                    // selected nothing changes.
                    int pos = currentPendingPosition;
                    // Select the next unselected item, wrapping around once
                    do {
                        boolean[] zArr = remoteStickerAdapter.selectedFlags;
                        if (!zArr[pos]) {
                            zArr[pos] = true;
                            // The flag array and selectedItems change together, so the grid
                            // highlight and the list of chosen items stay in step.
                            remoteStickerAdapter.selectedItems.add(stickerFile);
                            remoteStickerAdapter.notifyItemChanged(pos);
                            // The adapter's activity is cast back to this screen so its list of
                            // chosen items can be refreshed; an unset adapter there throws.
                            RecyclerView.Adapter adapter = ((InstaHighLightCustomActivity) remoteStickerAdapter.activity).selectedItemsAdapter;
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("selectedItemsAdapter");
                                throw null;
                            }
                        }
                        pos = (pos + 1) % remoteStickerAdapter.wallpapers.size();
                        stickerFile = (StickerFile) remoteStickerAdapter.wallpapers.get(pos);
                    } while (pos != currentPendingPosition);
                }
                InstaHighLightCustomActivity instaHighLightCustomActivity = this.activity;
                int i2 = instaHighLightCustomActivity.pendingCount + 1;
                RemoteStickerAdapter remoteStickerAdapter2 = instaHighLightCustomActivity.adapterHolder;
                if (remoteStickerAdapter2 != null) {
                    // The cursor moves on by one and wraps, so with 4 items a cursor of 3 becomes
                    // 0. An empty list makes this a modulo by zero, which throws
                    // ArithmeticException.
                    instaHighLightCustomActivity.pendingCount = i2 % remoteStickerAdapter2.wallpapers.size();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("customHighLightAdapter");
                    throw null;
                }
            default:
                int i3 = InstaHighLightCustomActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // With nothing selected, only a toast is shown; no permission check or dialog
                // follows.
                if (this.activity.selectedItems.isEmpty()) {
                    Toast.makeText(this.activity, "Please select an image first", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Storage permissions are only requested below Android 13
                    if (Build.VERSION.SDK_INT < 33) {
                        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                        List permissionsToRequest = new ArrayList();
                        // Collects only the permissions not yet granted; checkSelfPermission
                        // returns 0 when a permission is granted.
                        for (int i4 = 0; i4 < 2; i4++) {
                            String permission = permissions[i4];
                            if (ContextCompat.checkSelfPermission(this.activity, permission) != 0) {
                                permissionsToRequest.add(permission);
                            }
                        }
                        if (!permissionsToRequest.isEmpty()) {
                            // The request uses code 100, and the picker is not opened on this
                            // path; this click ends once the request is made.
                            ActivityCompat.requestPermissions(this.activity, (String[]) permissionsToRequest.toArray(new String[0]), 100);
                            return;
                        }
                    }
                    // Reached on Android 13 and later, or when both storage permissions are
                    // already granted.
                    this.activity.showPickerDialog();
                    return;
                }
        }
    }
}
