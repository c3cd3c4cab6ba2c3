/*
 * Runs the shared PaywallChecks tests on ActivitySubscriptionRemoveAds with its view ids, and adds
 * its close and splash tests.
 */
package com.calrelia.stylishkeyboard.subscrption;

import static org.junit.Assert.assertEquals;

import com.android.billingclient.api.ProductDetails;
import com.calrelia.stylishkeyboard.R;

import org.junit.Test;

public class ActivitySubscriptionRemoveAdsTest extends PaywallChecks<ActivitySubscriptionRemoveAds> {
    public ActivitySubscriptionRemoveAdsTest() {
        // The ids follow PaywallChecks' order: continue, other plan, yearly plan, terms, privacy,
        // then seven price views from the week price to the yearly percent off.
        super(ActivitySubscriptionRemoveAds.class, R.id.btnContinue, R.id.plan1Layout, R.id.plan3Layout,
                R.id.termsOfServiceText, R.id.privacyPolicyText,
                R.id.textPrice3, R.id.textPrice1, R.id.textSubtitle1, R.id.textBadgeFrom1,
                R.id.textPrice2, R.id.textSubtitle2, R.id.textBadgeFrom2);
    }

    @Override
    ProductDetails selectedProduct(ActivitySubscriptionRemoveAds activity) {
        // The selected plan is an index into productDetailsList, read back to check that tapping
        // the yearly box chose yearly_sub.
        return (ProductDetails) activity.productDetailsList.get(activity.selectedPlanIndex);
    }

    @Test
    public void closeGoesOnAsTheSplashSays() {
        closeGoesOnAsTheSplashSays(R.id.ivClose);
    }

    @Test
    public void theSplashOffersItWhenRemoteConfigAsks() {
        // With setInAppEventEnable false, the splash opens this paywall rather than the events
        // one.
        assertEquals(ActivitySubscriptionRemoveAds.class.getName(), afterTheSplash(false));
    }
}
