/*
 * Redraws one plan's price texts on ActivitySubscriptionRemoveAds from strings stored by
 * ActivityBillingListener, and is posted with runOnUiThread. planIndex 0 fills the plan1 views
 * from selectedPlanPrice, which that listener sets from the one-month product. Any other value
 * fills plan2 from selectedPlanCurrency, which it sets from the one-year product.
 */
package app.subscription;

import android.util.Log;

import com.calrelia.stylishkeyboard.subscrption.ActivitySubscriptionRemoveAds;

public final class PlanPriceUpdater implements Runnable {
    public final int planIndex;
    public final ActivitySubscriptionRemoveAds activity;
    public final String countryCode;
    public PlanPriceUpdater(ActivitySubscriptionRemoveAds activity, String countryCode, int planIndex) {
        this.planIndex = planIndex;
        this.activity = activity;
        this.countryCode = countryCode;
    }
    @Override
    public final void run() {
        String str = this.countryCode;
        ActivitySubscriptionRemoveAds activity = this.activity;
        switch (planIndex) {
            case 0:
                activity.plan1Price.setText("" + activity.selectedPlanPrice);
                // The subtitle is the currency code, a space, the convertPeriodToMonths result and
                // "/week"; code EUR with a helper result of 1.99 gives "EUR 1.99/week".
                activity.plan1Subtitle.setText(new StringBuilder(str).append(" ").append(ActivitySubscriptionRemoveAds.convertPeriodToMonths(activity, activity.selectedPlanPrice, "m")).append("/week").toString());
                // The badge uses selectedPlanName, the one-week price, as its base; while that is
                // the empty string the badge text is not changed.
                if (!activity.selectedPlanName.equals("")) {
                    activity.plan1Badge.setText(new StringBuilder(String.valueOf(ActivitySubscriptionRemoveAds.calculateDiscountPercent(activity, activity.selectedPlanName, activity.selectedPlanPrice, "m"))).append(" % off").toString());
                    Log.d("billinglogd", "percentage Discount: ");
                }
                break;
            default:
                activity.plan2Price.setText("" + activity.selectedPlanCurrency);
                activity.plan2Subtitle.setText(new StringBuilder(str).append(" ").append(ActivitySubscriptionRemoveAds.convertPeriodToMonths(activity, activity.selectedPlanCurrency, "y")).append("/week").toString());
                // The yearly badge uses the one-month price as its base and likewise waits until
                // selectedPlanPrice is non-empty.
                if (!activity.selectedPlanPrice.equals("")) {
                    activity.plan2Badge.setText(new StringBuilder(String.valueOf(ActivitySubscriptionRemoveAds.calculateDiscountPercent(activity, activity.selectedPlanPrice, activity.selectedPlanCurrency, "y"))).append(" % off").toString());
                    Log.d("billinglogd", "yearly percentage Discount: ");
                }
                break;
        }
    }
}
