/*
 * Runnable for NewYearSubscriptionActivity that writes one plan's prices into its views. It
 * follows the same pattern as MonthlyPriceUpdater but reads monthPriceValue, weekPriceValue and
 * yearPriceValue. Index 0 fills the monthly views and any other index fills the yearly views. Each
 * gets a per-week figure from convertToMonths and, when the comparison price is non-empty, a
 * discount from calculateDiscountPercent.
 */
package app.subscription;

import android.util.Log;

import com.calrelia.stylishkeyboard.subscrption.NewYearSubscriptionActivity;

public final class WeeklyPriceUpdater implements java.lang.Runnable {
    public final int index;
    public final NewYearSubscriptionActivity activity;
    public final String currency;

    public WeeklyPriceUpdater(NewYearSubscriptionActivity activity, String currency, int index) {
        this.index = index;
        this.activity = activity;
        this.currency = currency;
    }

    @Override
    public final void run() {
        int i = index;
        String currency = this.currency;
        NewYearSubscriptionActivity activity = this.activity;

        switch (i) {
            case 0:
                // Update monthly plan price display
                activity.monthLabelText.setText("" + activity.monthPriceValue);
                // The text is built as currency, a space, convertToMonths' result for key "m",
                // then "/week". With currency "INR" and a result of 49, it reads "INR 49/week".
                activity.weekLabelText.setText(new StringBuilder(currency).append(" ")
                        .append(NewYearSubscriptionActivity.convertToMonths(activity, activity.monthPriceValue, "m"))
                        .append("/week").toString());

                // The monthly discount uses weekPriceValue as its base; while that value is empty,
                // monthPriceText is left unchanged.
                if (!activity.weekPriceValue.equals("")) {
                    // Calculate and display discount percentage for monthly plan
                    activity.monthPriceText.setText(NewYearSubscriptionActivity.calculateDiscountPercent(activity, activity.weekPriceValue, activity.monthPriceValue, "m") + " % off");
                    Log.d("SubscriptionLogD", "percentage Discount: ");
                }
                break;

            // Any index other than 0 is treated as yearly.
            default:
                // Update yearly plan price display
                activity.yearLabelText.setText("" + activity.yearPriceValue);
                Log.i("SubscriptionLog", new StringBuilder("price_yealy = ").append(activity.yearPriceValue).toString());
                activity.yearPriceLabelText.setText(new StringBuilder(currency).append(" ")
                        .append(NewYearSubscriptionActivity.convertToMonths(activity, activity.yearPriceValue, "y"))
                        .append("/week").toString());

                // The yearly discount uses the monthly price as its base with key "y", and is
                // skipped while monthPriceValue is empty.
                if (!activity.monthPriceValue.equals("")) {
                    // Calculate and display discount percentage for yearly plan
                    activity.planLabelText.setText(NewYearSubscriptionActivity.calculateDiscountPercent(activity, activity.monthPriceValue, activity.yearPriceValue, "y") + " % off");
                    Log.d("SubscriptionLogD", "yearly percentage Discount: ");
                }
                break;
        }
    }
}
