package com.calrelia.stylishkeyboard.subscrption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.calrelia.stylishkeyboard.R;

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
public class SubscriptionCoolFontsThemActivityTest {
    private static final File PRODUCTS = BillingClient.productListFile;

    @After
    public void resetStore() {
        BillingClient.productListFile = PRODUCTS;
        BillingClient.setTestPurchase(null);
    }

    private SubscriptionCoolFontsThemActivity open() {
        SubscriptionCoolFontsThemActivity activity = Robolectric.buildActivity(SubscriptionCoolFontsThemActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String text(SubscriptionCoolFontsThemActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePricesAndContinueEndsWithoutPurchase() {
        SubscriptionCoolFontsThemActivity activity = open();
        assertEquals("$2.99", text(activity, R.id.textPriceOne));
        assertEquals("$6.99", text(activity, R.id.textPriceTwo));
        assertEquals("USD 1/week", text(activity, R.id.textDiscountTwo));
        assertEquals("25 % off", text(activity, R.id.textDiscountThree));
        assertEquals("$59.99", text(activity, R.id.textDiscountOne));
        assertEquals("USD 1/week", text(activity, R.id.textPeriodOne));
        assertEquals("81 % off", text(activity, R.id.textPeriodTwo));

        activity.findViewById(R.id.manageSubscription).performClick();
        activity.findViewById(R.id.layout_option_3).performClick();
        assertEquals("yearly_sub", ((com.android.billingclient.api.ProductDetails) activity.productDetailsList.get(activity.selectedPlanIndex)).getProductId());
        activity.findViewById(R.id.btn3dayFreeTrialSubscription).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(new SharedPrefsData(activity).isPremium());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.purchaseTerms).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("DOCUMENT_ID_1"));
        activity.findViewById(R.id.privacyPolicy).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("DOCUMENT_ID_2"));
    }

    @Test
    public void noProductsSaysPleaseTryLaterAndCloses() throws Exception {
        File empty = File.createTempFile("products", ".json");
        Files.write(empty.toPath(), "[]".getBytes());
        BillingClient.productListFile = empty;
        SubscriptionCoolFontsThemActivity activity = open();
        activity.findViewById(R.id.btn3dayFreeTrialSubscription).performClick();
        assertEquals("Please try later ", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPurchaseIsAcknowledgedAndMakesTheUserPremium() throws Exception {
        SubscriptionCoolFontsThemActivity activity = open();
        Purchase purchase = new Purchase("{\"productId\":\"yearly_sub\",\"purchaseToken\":\"token-1\",\"purchaseState\":1,\"acknowledged\":false}", "");
        BillingClient.setTestPurchase(purchase);
        activity.findViewById(R.id.btn3dayFreeTrialSubscription).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(purchase.isAcknowledged());
        assertTrue(new SharedPrefsData(activity).isPremium());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void discountRuleUsesWholeUnitsAndFailsToZero() {
        assertEquals(25, SubscriptionCoolFontsThemActivity.calculateDiscountPercent(null, "$2.99", "$6.99", "m"));
        assertEquals(89, SubscriptionCoolFontsThemActivity.calculateDiscountPercent(null, "₹200.00", "₹1,099.00", "y"));
        assertEquals(0, SubscriptionCoolFontsThemActivity.calculateDiscountPercent(null, "$2.99", "$6.99", "w"));
        assertEquals(0, SubscriptionCoolFontsThemActivity.calculateDiscountPercent(null, "Free", "$6.99", "m"));
        assertEquals(1, SubscriptionCoolFontsThemActivity.calculateMonthCount(null, "$59.99", "y"));
    }
}
