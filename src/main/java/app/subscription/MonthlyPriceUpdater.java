/*
 * Runnable, posted to the UI thread by BillingResponseHandler, that writes one plan's prices into
 * the subscription activity's text views. Index 0 fills the monthly views from labelTwo, and any
 * other index fills the yearly views from labelThree. Both branches use the activity's static
 * helpers to turn a price into a per-week figure and a discount percentage.
 */
package app.subscription;

import android.util.Log;

import com.calrelia.stylishkeyboard.subscrption.SubscriptionCoolFontsThemActivity;

public final class MonthlyPriceUpdater implements java.lang.Runnable {
    public final int index;
    public final SubscriptionCoolFontsThemActivity activity;
    public final String currency;

    public MonthlyPriceUpdater(SubscriptionCoolFontsThemActivity activity, String currency, int index) {
        this.index = index;
        this.activity = activity;
        this.currency = currency;
    }

    @Override
    public final void run() {
        int i = index;
        String currency = this.currency;
        SubscriptionCoolFontsThemActivity activity = this.activity;
        switch (i) {
            case 0:
                // Update monthly plan price display
                activity.textPriceTwo.setText("" + activity.labelTwo);

                // The text is built as currency, a space, the helper's result for period key "m",
                // then "/week". For example, currency "USD" and a helper result of 2.50 give "USD
                // 2.50/week".
                activity.textDiscountTwo.setText(new StringBuilder(currency).append(" ").append(SubscriptionCoolFontsThemActivity.calculateMonthCount(activity, activity.labelTwo, "m")).append("/week").toString());

                // The discount needs the weekly price in labelOne; while that is still empty,
                // textDiscountThree keeps its previous text.
                if (!activity.labelOne.equals("")) {
                    // Calculate and display percentage discount compared to weekly plan
                    activity.textDiscountThree.setText(SubscriptionCoolFontsThemActivity.calculateDiscountPercent(activity, activity.labelOne, activity.labelTwo, "m") + " % off");
                    Log.d("SubscriptionLogD","percentage Discount: ");
                }
                break;
            // Any index other than 0 lands here, so only 0 means monthly.
            default:
                // Update yearly plan price display
                activity.textDiscountOne.setText("" + activity.labelThree);

                Log.i("SubscriptionLog", new StringBuilder("price_yealy = ").append(activity.labelThree).toString());

                activity.textPeriodOne.setText(new StringBuilder(currency).append(" ").append(SubscriptionCoolFontsThemActivity.calculateMonthCount(activity, activity.labelThree, "y")).append("/week").toString());

                // The yearly discount is measured against the monthly price in labelTwo with
                // period key "y", and is skipped while labelTwo is empty.
                if (!activity.labelTwo.equals("")) {
                    // Calculate and display percentage discount compared to monthly plan
                    activity.textPeriodTwo.setText(SubscriptionCoolFontsThemActivity.calculateDiscountPercent(activity, activity.labelTwo, activity.labelThree, "y") + " % off");
                    Log.d("SubscriptionLogD","yearly percentage Discount: ");
                }
                break;
        }
    }
}
