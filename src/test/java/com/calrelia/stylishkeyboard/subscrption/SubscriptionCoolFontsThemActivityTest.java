/*
 * Runs the shared PaywallChecks suite against the cool-fonts subscription activity. It passes the
 * activity class and the ids of its trial button, manage link, plan option, terms and privacy
 * links, and price, discount and period labels. It then adds direct checks of the activity's
 * static discount and month-count helpers.
 */
package com.calrelia.stylishkeyboard.subscrption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.ProductDetails;
import com.calrelia.stylishkeyboard.R;

import org.junit.Test;

public class SubscriptionCoolFontsThemActivityTest extends PaywallChecks<SubscriptionCoolFontsThemActivity> {
    public SubscriptionCoolFontsThemActivityTest() {
        super(SubscriptionCoolFontsThemActivity.class, R.id.btn3dayFreeTrialSubscription, R.id.manageSubscription, R.id.layout_option_3,
                R.id.purchaseTerms, R.id.privacyPolicy,
                R.id.textPriceOne, R.id.textPriceTwo, R.id.textDiscountTwo, R.id.textDiscountThree,
                R.id.textDiscountOne, R.id.textPeriodOne, R.id.textPeriodTwo);
    }

    @Override
    ProductDetails selectedProduct(SubscriptionCoolFontsThemActivity activity) {
        // The plan under test is the entry of productDetailsList at selectedPlanIndex, so the
        // checks depend on the index pointing into that list.
        return (ProductDetails) activity.productDetailsList.get(activity.selectedPlanIndex);
    }

    @Override
    void afterPurchase(SubscriptionCoolFontsThemActivity activity) {
        assertTrue(activity.isFinishing());
    }

    @Test
    public void discountRuleUsesWholeUnitsAndFailsToZero() {
        assertEquals(25, SubscriptionCoolFontsThemActivity.calculateDiscountPercent(null, "$2.99", "$6.99", "m"));
        // A grouping comma in the price still parses: ₹200.00 against ₹1,099.00 with period y
        // gives 89. Period w, or a price with no digits such as "Free", gives 0.
        assertEquals(89, SubscriptionCoolFontsThemActivity.calculateDiscountPercent(null, "₹200.00", "₹1,099.00", "y"));
        assertEquals(0, SubscriptionCoolFontsThemActivity.calculateDiscountPercent(null, "$2.99", "$6.99", "w"));
        assertEquals(0, SubscriptionCoolFontsThemActivity.calculateDiscountPercent(null, "Free", "$6.99", "m"));
        assertEquals(1, SubscriptionCoolFontsThemActivity.calculateMonthCount(null, "$59.99", "y"));
    }
}
