/*
 * Runs the shared PaywallChecks tests on NewYearSubscriptionActivity; unlike the other two
 * paywalls, its close simply finishes, and an acknowledged purchase also finishes it.
 */
package com.calrelia.stylishkeyboard.subscrption;

import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.ProductDetails;
import com.calrelia.stylishkeyboard.R;

import org.junit.Test;

public class NewYearSubscriptionActivityTest extends PaywallChecks<NewYearSubscriptionActivity> {
    public NewYearSubscriptionActivityTest() {
        // Roles come from position, not from the id names: price_month1 is the week price,
        // year_label the year price, and layout_week_1 the box holding it, which the shared test
        // treats as the yearly plan.
        super(NewYearSubscriptionActivity.class, R.id.btn_new, R.id.layout_monthly_1, R.id.layout_week_1,
                R.id.minAnuallyWeek, R.id.maxAnuallyWeek,
                R.id.price_month1, R.id.month_label, R.id.week_label, R.id.plan_title,
                R.id.year_label, R.id.price_year1, R.id.week_label2);
    }

    @Override
    ProductDetails selectedProduct(NewYearSubscriptionActivity activity) {
        return (ProductDetails) activity.productList.get(activity.selectedIndex);
    }

    @Override
    void afterPurchase(NewYearSubscriptionActivity activity) {
        // Beyond making the user premium, this paywall finishes once the purchase is acknowledged.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeFinishes() {
        NewYearSubscriptionActivity activity = open();
        // Close finishes directly here, so no process lifecycle or splash state needs to be set
        // first.
        activity.findViewById(R.id.button_close_subscription).performClick();
        assertTrue(activity.isFinishing());
    }
}
