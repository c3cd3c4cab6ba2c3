/*
 * Runs the shared PaywallChecks tests on EventsSubscriptionThemActivity with its view ids, and
 * adds its close and splash tests.
 */
package com.calrelia.stylishkeyboard.subscrption;

import static org.junit.Assert.assertEquals;

import com.android.billingclient.api.ProductDetails;
import com.calrelia.stylishkeyboard.R;

import org.junit.Test;

public class EventsSubscriptionThemActivityTest extends PaywallChecks<EventsSubscriptionThemActivity> {
    public EventsSubscriptionThemActivityTest() {
        // The week layout is the other plan and the year layout the yearly one; the price views
        // are listed in the order PaywallChecks expects, week price first.
        super(EventsSubscriptionThemActivity.class, R.id.btn3dayFreeTrialSubscription, R.id.layout_plan_week, R.id.layout_plan_year,
                R.id.link_terms, R.id.link_privacy,
                R.id.tv_week_price, R.id.tv_month_price, R.id.tv_month_per_week, R.id.tv_month_off,
                R.id.tv_year_price, R.id.tv_year_per_week, R.id.tv_year_off);
    }

    @Override
    ProductDetails selectedProduct(EventsSubscriptionThemActivity activity) {
        // This screen keeps its plans in productList and the choice in selectedIndex, read back to
        // check that the yearly box chose yearly_sub.
        return (ProductDetails) activity.productList.get(activity.selectedIndex);
    }

    @Test
    public void closeGoesOnAsTheSplashSays() {
        closeGoesOnAsTheSplashSays(R.id.ivClose);
    }

    @Test
    public void theSplashOffersItWhenRemoteConfigAsks() {
        // With setInAppEventEnable true, the splash picks the events paywall; the RemoveAds test
        // covers false.
        assertEquals(EventsSubscriptionThemActivity.class.getName(), afterTheSplash(true));
    }
}
