package com.calrelia.stylishkeyboard.subscrption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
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
public class NewYearSubscriptionActivityTest {
    private static final File PRODUCTS = BillingClient.productListFile;

    @After
    public void resetStore() {
        BillingClient.productListFile = PRODUCTS;
        BillingClient.setTestPurchase(null);
    }

    private NewYearSubscriptionActivity open() {
        NewYearSubscriptionActivity activity = Robolectric.buildActivity(NewYearSubscriptionActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String text(NewYearSubscriptionActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePricesAndContinueEndsWithoutPurchase() {
        NewYearSubscriptionActivity activity = open();
        assertEquals("$2.99", text(activity, R.id.price_month1));
        assertEquals("$6.99", text(activity, R.id.month_label));
        assertEquals("USD 1/week", text(activity, R.id.week_label));
        assertEquals("25 % off", text(activity, R.id.plan_title));
        assertEquals("$59.99", text(activity, R.id.year_label));
        assertEquals("USD 1/week", text(activity, R.id.price_year1));
        assertEquals("81 % off", text(activity, R.id.week_label2));

        activity.findViewById(R.id.layout_monthly_1).performClick();
        activity.findViewById(R.id.layout_week_1).performClick();
        assertEquals("yearly_sub", ((ProductDetails) activity.productList.get(activity.selectedIndex)).getProductId());
        activity.findViewById(R.id.btn_new).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(new SharedPrefsData(activity).isPremium());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void noProductsSaysPleaseTryLaterAndCloses() throws Exception {
        File empty = File.createTempFile("products", ".json");
        Files.write(empty.toPath(), "[]".getBytes());
        BillingClient.productListFile = empty;
        NewYearSubscriptionActivity activity = open();
        activity.findViewById(R.id.btn_new).performClick();
        assertEquals("Please try later ", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPurchaseIsAcknowledgedAndMakesTheUserPremium() throws Exception {
        NewYearSubscriptionActivity activity = open();
        Purchase purchase = new Purchase("{\"productId\":\"yearly_sub\",\"purchaseToken\":\"token-2\",\"purchaseState\":1,\"acknowledged\":false}", "");
        BillingClient.setTestPurchase(purchase);
        activity.findViewById(R.id.btn_new).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(purchase.isAcknowledged());
        assertTrue(new SharedPrefsData(activity).isPremium());
    }

    @Test
    public void closeFinishes() {
        NewYearSubscriptionActivity activity = open();
        activity.findViewById(R.id.button_close_subscription).performClick();
        assertTrue(activity.isFinishing());
    }
}
