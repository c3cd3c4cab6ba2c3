/*
 * Acts as both a consent-update listener and a purchase-acknowledgement listener for several
 * screens. Each callback switches on kind and casts target, and for consent also extra, to that
 * screen's types. A kind with no case in a callback makes that callback do nothing. For
 * acknowledgements, only response code 0 (the billing library's OK) logs the analytics event,
 * saves the purchased flag and leaves the paywall. Any other code is only logged, and the user
 * stays on the paywall without premium.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import com.calrelia.stylishkeyboard.subscrption.NewYearSubscriptionActivity;
import com.calrelia.stylishkeyboard.subscrption.EventsSubscriptionThemActivity;
import com.calrelia.stylishkeyboard.subscrption.ActivitySubscriptionRemoveAds;
import android.app.Activity;
import android.util.Log;

import app.reflect.AnalyticsLogger;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.calrelia.stylishkeyboard.subscrption.SubscriptionCoolFontsThemActivity;
import com.google.android.ump.UserMessagingPlatform;

import consent.ConsentInfoUpdateSuccessListener;

import app.ads.ConsentForwarder;

import callbacks.ActionCallback;

/**
 * One callback object for several callers; kind picks the behaviour, target is the caller and
 * extra what it passed along. Kind 21: the splash's consent update succeeded: the consent form
 * shows if one is required, and its outcome goes through a ConsentForwarder to extra (the splash's ActionCallback). Kinds 22-25: a paywall's purchase acknowledged (extra is the
 * Purchase); this is where the user becomes premium.
 */
public final class a_2 implements AcknowledgePurchaseResponseListener, ConsentInfoUpdateSuccessListener {
    /**
     * Read by both callbacks. Kind 21 only matters for consent, and 22 to 25 only for
     * acknowledgements.
     */
    public final int kind;
    /**
     * Cast to the exact activity class of the branch, so it must match the kind it was built with.
     */
    public final Object target;
    /**
     * Only kind 21 uses extra, as the ActionCallback that hears the consent form's outcome.
     */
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
                // The form is shown over target, so target must be an Activity. The
                // ConsentForwarder carries the form's result on to extra.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired((Activity) target, new ConsentForwarder((ActionCallback) extra));
                break;
        }
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        switch (kind) {
            case 25: {
                SubscriptionCoolFontsThemActivity activity = (SubscriptionCoolFontsThemActivity) target;
                Log.i("iamnibf", "onAcknowledgePurchaseResponse = " + billingResult.getResponseCode());
                // Only code 0 counts. Any other code leaves the purchase flag unset and the screen
                // open.
                if (billingResult.getResponseCode() == 0) {
                    AnalyticsLogger.logEvent(activity, "Subscr_Acknowledged", "");
                    // The purchase is saved in the screen's prefs before the screen closes.
                    activity.prefs.setPurchased(true);
                    activity.finish();
                }
                break;
            }
            case 22: {
                ActivitySubscriptionRemoveAds activity = (ActivitySubscriptionRemoveAds) target;
                Log.i("iamnibf", "onAcknowledgePurchaseResponse = " + billingResult.getResponseCode());
                if (billingResult.getResponseCode() == 0) {
                    AnalyticsLogger.logEvent(activity, "Subscr_Acknowledged", "");
                    activity.prefsHelper.setPurchased(true);
                    // Unlike kinds 25 and 24, this screen is not finished here. It moves on
                    // through navigateAfterSplash.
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
                    // This screen also leaves through its own goToNextScreen rather than finish.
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
