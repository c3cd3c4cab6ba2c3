/*
 * Click handler for the two icons of the bios screen, chosen by the action code. Action 0 logs and
 * hands off to the activity's back handling. Any other action logs and finishes the activity
 * directly, without going through back-press handling.
 */
package app.imagesave;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.view.View;


import com.calrelia.instamodule.activities.InstaBiosActivity;

public final class InstaBiosClickListener implements View.OnClickListener {
    public final int action;
    public final InstaBiosActivity activity;

    public InstaBiosClickListener(InstaBiosActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                int i = InstaBiosActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Log.d("InstaBiosActivity", "Back icon clicked");
                // Goes through onBackPressed, so back handling defined by the activity still
                // applies.
                this.activity.onBackPressed();
                return;
            default:
                int i2 = InstaBiosActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Log.d("InstaBiosActivity", "More icon clicked");
                this.activity.finish();
                return;
        }
    }
}
