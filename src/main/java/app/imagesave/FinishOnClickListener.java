/*
 * Dialog button handler that dismisses the dialog and then finishes the edit activity given at
 * construction, closing that screen whatever button was pressed.
 */
package app.imagesave;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import com.calrelia.instamodule.activities.InstaEditActivity;


public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final InstaEditActivity activity;

    public FinishOnClickListener(InstaEditActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface it, int i) {
        int i2 = InstaEditActivity.DEFAULT_FLAG;
        // Throws if the activity was null, before the dialog is touched.
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        it.dismiss();
        this.activity.finish();
    }
}
