/*
 * Sets one paywall's price label on the UI thread. run() casts target to the activity that kind
 * names (10, 11 or 12) and copies that activity's stored price or plan-name field into one of its
 * labels. Any other kind does nothing.
 */
package t;

import com.calrelia.stylishkeyboard.subscrption.ActivitySubscriptionRemoveAds;
import com.calrelia.stylishkeyboard.subscrption.EventsSubscriptionThemActivity;
import com.calrelia.stylishkeyboard.subscrption.NewYearSubscriptionActivity;

/**
 * One Runnable for the paywalls' weekly price, posted by their billing listeners through
 * runOnUiThread; kind picks the paywall and how target is read.
 */
public final class z_2 implements Runnable {
    public final int kind;
    public final Object target;

    public z_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The cast relies on target and kind having been paired at construction. A mismatched pair
        // throws ClassCastException here.
        switch (kind) {
            case 10: {
                ActivitySubscriptionRemoveAds activity = (ActivitySubscriptionRemoveAds) target;
                // Concatenating with "" turns the field into a String, so a null field shows as
                // the text "null".
                activity.plan3Price.setText("" + activity.selectedPlanName);
                break;
            }
            case 11: {
                EventsSubscriptionThemActivity activity = (EventsSubscriptionThemActivity) target;
                activity.trialText.setText("" + activity.weekPriceValue);
                break;
            }
            case 12: {
                NewYearSubscriptionActivity activity = (NewYearSubscriptionActivity) target;
                activity.monthPriceLabelText.setText("" + activity.weekPriceValue);
                break;
            }
        }
    }
}
