/*
 * LiveData observer that reports a failed sticker-model fetch, given as an error string, by
 * logging it and showing a short toast. Mode 0 expects the target to be the highlight
 * customisation activity and uses it as the toast context. Any other mode expects a highlight
 * fragment and uses its requireContext, which throws if the fragment is not attached.
 */
package app.imagesave;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.calrelia.instamodule.activities.InstaHighLightCustomActivity;

import app.ui.fragments.HighlightFragment;

import dialogs.DialogBuilder;

public final class HighlightErrorObserver implements Observer {
    /**
     * 0 means an activity target; every other value means a fragment target.
     */
    public final int mode;
    public final Object target;

    public HighlightErrorObserver(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                InstaHighLightCustomActivity instaHighLightCustomActivity = (InstaHighLightCustomActivity) this.target;
                String str = (String) obj;
                int i = InstaHighLightCustomActivity.DEFAULT_FLAG;
                // Throws if the target activity was null.
                Intrinsics.checkNotNullParameter(instaHighLightCustomActivity, "this$0");
                Log.e("StickerModel", "Error fetching sticker model: " + str);
                Toast.makeText(instaHighLightCustomActivity, "Error fetching data: " + str, Toast.LENGTH_SHORT).show();
                return;
            default:
                HighlightFragment highlightFragment = (HighlightFragment) this.target;
                String str2 = (String) obj;
                DialogBuilder companion = HighlightFragment.companion;
                // Throws if the target fragment was null.
                Intrinsics.checkNotNullParameter(highlightFragment, "this$0");
                Log.e("StickerModel", "Error fetching sticker model: " + str2);
                Toast.makeText(highlightFragment.requireContext(), "Error fetching data: " + str2, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
