package com.calrelia.stylishkeyboard.subscrption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.calrelia.stylishkeyboard.R;
import com.calrelia.themesManagmenet.CustomSplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import prefs.SharedPrefsData;

@RunWith(RobolectricTestRunner.class)
public class ActivitySubscriptionRemoveAdsTest {
    private static final File PRODUCTS = BillingClient.productListFile;

    @After
    public void resetStore() {
        BillingClient.productListFile = PRODUCTS;
        BillingClient.setTestPurchase(null);
        CustomSplashActivity.isFirstLaunch = true;
    }

    private ActivitySubscriptionRemoveAds open() {
        ActivitySubscriptionRemoveAds activity = Robolectric.buildActivity(ActivitySubscriptionRemoveAds.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String text(ActivitySubscriptionRemoveAds activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePricesAndContinueEndsWithoutPurchase() {
        ActivitySubscriptionRemoveAds activity = open();
        assertEquals("$2.99", text(activity, R.id.textPrice3));
        assertEquals("$6.99", text(activity, R.id.textPrice1));
        assertEquals("USD 1/week", text(activity, R.id.textSubtitle1));
        assertEquals("25 % off", text(activity, R.id.textBadgeFrom1));
        assertEquals("$59.99", text(activity, R.id.textPrice2));
        assertEquals("USD 1/week", text(activity, R.id.textSubtitle2));
        assertEquals("81 % off", text(activity, R.id.textBadgeFrom2));

        activity.findViewById(R.id.plan3Layout).performClick();
        activity.findViewById(R.id.plan2Layout).performClick();
        assertEquals("yearly_sub", ((ProductDetails) activity.productDetailsList.get(activity.selectedPlanIndex)).getProductId());
        activity.findViewById(R.id.btnContinue).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(new SharedPrefsData(activity).isPremium());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void noProductsSaysPleaseTryLaterAndCloses() throws Exception {
        File empty = File.createTempFile("products", ".json");
        Files.write(empty.toPath(), "[]".getBytes());
        BillingClient.productListFile = empty;
        ActivitySubscriptionRemoveAds activity = open();
        activity.findViewById(R.id.btnContinue).performClick();
        assertEquals("Please try later ", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPurchaseIsAcknowledgedAndMakesTheUserPremium() throws Exception {
        ActivitySubscriptionRemoveAds activity = open();
        Purchase purchase = new Purchase("{\"productId\":\"yearly_sub\",\"purchaseToken\":\"token-2\",\"purchaseState\":1,\"acknowledged\":false}", "");
        BillingClient.setTestPurchase(purchase);
        activity.findViewById(R.id.btnContinue).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(purchase.isAcknowledged());
        assertTrue(new SharedPrefsData(activity).isPremium());
    }

    @Test
    public void closeOutsideTheSplashFinishes() {
        CustomSplashActivity.isFirstLaunch = false;
        ActivitySubscriptionRemoveAds activity = open();
        activity.findViewById(R.id.ivClose).performClick();
        assertTrue(activity.isFinishing());
    }
}
