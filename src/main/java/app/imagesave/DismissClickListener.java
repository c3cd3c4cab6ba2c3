/*
 * Dialog button handler that only dismisses the dialog it belongs to, whatever button index was
 * pressed.
 */
package app.imagesave;

import android.content.DialogInterface;

import com.calrelia.instamodule.activities.InstaEditActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface it, int i) {
        int i2 = InstaEditActivity.DEFAULT_FLAG;
        it.dismiss();
    }
}
