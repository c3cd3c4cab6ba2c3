/*
 * Dialog with a fixed theme and layout resource, shown by InterstitialAdManager while an
 * interstitial is pending.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

public final class LoadingDialog extends Dialog {
    public LoadingDialog(Activity activity0) {
        super(activity0, 0x7F140014);
    }

    @Override  // android.app.Dialog
    public void onCreate(Bundle bundle0) {
        super.onCreate(bundle0);
        this.setContentView(0x7F0D0075);
    }
}
