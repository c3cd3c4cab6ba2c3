/*
 * Redraws one plan's price texts on EventsSubscriptionThemActivity from price strings the billing
 * listener stored, and is posted with runOnUiThread. planIndex 0 updates the monthly texts and any
 * other value the yearly ones. Each branch shows the raw formatted price, a per-week line built by
 * convertToMonths, and a discount from calculateDiscountPercent against the next shorter plan.
 */
package app.subscription;

import android.util.Log;

import com.calrelia.stylishkeyboard.subscrption.EventsSubscriptionThemActivity;

public final class EventsPriceUpdater implements Runnable {
    public final int planIndex;
    public final EventsSubscriptionThemActivity activity;
    public final String countryCode;
    public EventsPriceUpdater(EventsSubscriptionThemActivity activity, String countryCode, int planIndex) {
        this.planIndex = planIndex;
        this.activity = activity;
        this.countryCode = countryCode;
    }
    @Override
    public final void run() {
        String str = this.countryCode;
        EventsSubscriptionThemActivity activity = this.activity;
        switch (planIndex) {
            case 0:
                activity.monthLabelText.setText("" + activity.monthPriceValue);
                // The per-week line is the currency code, a space, the helper's result and
                // "/week"; with code USD and a helper result of 2.50 it reads "USD 2.50/week".
                activity.weekPriceText.setText(new StringBuilder(str).append(" ").append(EventsSubscriptionThemActivity.convertToMonths(activity, activity.monthPriceValue, "m")).append("/week").toString());
                // The discount needs the weekly price as its base, so while weekPriceValue is
                // still the empty string the discount text is left unchanged.
                if (!activity.weekPriceValue.equals("")) {
                    activity.monthPriceText.setText(new StringBuilder(String.valueOf(EventsSubscriptionThemActivity.calculateDiscountPercent(activity, activity.weekPriceValue, activity.monthPriceValue, "m"))).append(" % off").toString());
                    Log.d("billinglogd", "percentage Discount: ");
                }
                break;
            default:
                activity.yearLabelText.setText("" + activity.yearPriceValue);
                Log.i("billinglog", new StringBuilder("price_yealy = ").append(activity.yearPriceValue).toString());
                activity.weekLabelText.setText(new StringBuilder(str).append(" ").append(EventsSubscriptionThemActivity.convertToMonths(activity, activity.yearPriceValue, "y")).append("/week").toString());
                // Same rule one step up: the yearly discount waits for monthPriceValue to be
                // non-empty.
                if (!activity.monthPriceValue.equals("")) {
                    activity.yearPriceText.setText(new StringBuilder(String.valueOf(EventsSubscriptionThemActivity.calculateDiscountPercent(activity, activity.monthPriceValue, activity.yearPriceValue, "y"))).append(" % off").toString());
                    Log.d("billinglogd", "yearly percentage Discount: ");
                }
                break;
        }
    }
}
