package androidx.privacysandbox.ads.adservices.java.internal;

import android.util.Log;

import app.reflect.AnalyticsLogger;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.calrelia.stylishkeyboard.subscrption.SubscriptionCoolFontsThemActivity;

/**
 * One callback object for several callers; kind picks the behaviour, target is the caller and
 * extra what it passed along. Kinds 22-25: a paywall's purchase acknowledged (extra is the
 * Purchase); this is where the user becomes premium.
 */
public final class a_2 implements AcknowledgePurchaseResponseListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public a_2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        switch (kind) {
            case 25: {
                SubscriptionCoolFontsThemActivity activity = (SubscriptionCoolFontsThemActivity) target;
                Log.i("iamnibf", "onAcknowledgePurchaseResponse = " + billingResult.getResponseCode());
                if (billingResult.getResponseCode() == 0) {
                    AnalyticsLogger.logEvent(activity, "Subscr_Acknowledged", "");
                    activity.prefs.setPurchased(true);
                    activity.finish();
                }
                break;
            }
        }
    }
}
