package androidx.privacysandbox.ads.adservices.java.internal;

import android.util.Log;

import app.reflect.AnalyticsLogger;

import callbacks.ActionCallback;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.calrelia.stylishkeyboard.subscrption.SubscriptionCoolFontsThemActivity;

import consent.ConsentInfoUpdateSuccessListener;

/**
 * One callback object for several callers; kind picks the behaviour, target is the caller and
 * extra what it passed along. Kind 21: the splash's consent update succeeded (extra is its
 * ActionCallback, told with no form error; consent needs no form here). Kinds 22-25: a paywall's purchase acknowledged (extra is the
 * Purchase); this is where the user becomes premium.
 */
public final class a_2 implements AcknowledgePurchaseResponseListener, ConsentInfoUpdateSuccessListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public a_2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        switch (kind) {
            case 21:
                ((ActionCallback) extra).onResult(null);
                break;
        }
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
