// Cases 22-24 of a_2 (acknowledge callbacks of the RemoveAds, Events and NewYear paywalls), kept
// outside the build until those paywalls compile; then their case blocks join a_2's switch.
package androidx.privacysandbox.ads.adservices.java.internal;

import android.util.Log;

import app.reflect.AnalyticsLogger;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.calrelia.stylishkeyboard.subscrption.ActivitySubscriptionRemoveAds;
import com.calrelia.stylishkeyboard.subscrption.EventsSubscriptionThemActivity;
import com.calrelia.stylishkeyboard.subscrption.NewYearSubscriptionActivity;

public final class a_2BillingCases implements AcknowledgePurchaseResponseListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public a_2BillingCases(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        switch (kind) {
            case 22: {
                ActivitySubscriptionRemoveAds activity = (ActivitySubscriptionRemoveAds) target;
                Log.i("iamnibf", "onAcknowledgePurchaseResponse = " + billingResult.getResponseCode());
                if (billingResult.getResponseCode() == 0) {
                    AnalyticsLogger.logEvent(activity, "Subscr_Acknowledged", "");
                    activity.prefsHelper.setPurchased(true);
                    activity.navigateAfterSplash();
                }
                break;
            }
            case 23: {
                EventsSubscriptionThemActivity activity = (EventsSubscriptionThemActivity) target;
                Log.i("subsdbg", "onAcknowledgePurchaseResponse = " + billingResult.getResponseCode());
                if (billingResult.getResponseCode() == 0) {
                    AnalyticsLogger.logEvent(activity, "Subscr_Acknowledged", "");
                    activity.prefsHelper.setPurchased(true);
                    activity.goToNextScreen();
                }
                break;
            }
            case 24: {
                NewYearSubscriptionActivity activity = (NewYearSubscriptionActivity) target;
                Log.i("subsdbg", "onAcknowledgePurchaseResponse = " + billingResult.getResponseCode());
                if (billingResult.getResponseCode() == 0) {
                    AnalyticsLogger.logEvent(activity, "Subscr_Acknowledged", "");
                    activity.prefsHelper.setPurchased(true);
                    activity.finish();
                }
                break;
            }
        }
    }
}
