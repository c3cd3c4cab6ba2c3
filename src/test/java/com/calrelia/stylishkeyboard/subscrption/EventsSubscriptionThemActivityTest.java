package com.calrelia.stylishkeyboard.subscrption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.calrelia.stylishkeyboard.R;
import com.calrelia.themesManagmenet.CustomSplashActivity;
import com.calrelia.themesManagmenet.MainActivity;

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
public class EventsSubscriptionThemActivityTest {
    private static final File PRODUCTS = BillingClient.productListFile;

    @After
    public void resetStore() {
        BillingClient.productListFile = PRODUCTS;
        BillingClient.setTestPurchase(null);
        CustomSplashActivity.isFirstLaunch = true;
    }

    private EventsSubscriptionThemActivity open() {
        EventsSubscriptionThemActivity activity = Robolectric.buildActivity(EventsSubscriptionThemActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String text(EventsSubscriptionThemActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePricesAndContinueEndsWithoutPurchase() {
        EventsSubscriptionThemActivity activity = open();
        assertEquals("$2.99", text(activity, R.id.tv_week_price));
        assertEquals("$6.99", text(activity, R.id.tv_month_price));
        assertEquals("USD 1/week", text(activity, R.id.tv_month_per_week));
        assertEquals("25 % off", text(activity, R.id.tv_month_off));
        assertEquals("$59.99", text(activity, R.id.tv_year_price));
        assertEquals("USD 1/week", text(activity, R.id.tv_year_per_week));
        assertEquals("81 % off", text(activity, R.id.tv_year_off));

        activity.findViewById(R.id.layout_plan_week).performClick();
        activity.findViewById(R.id.layout_plan_year).performClick();
        assertEquals("yearly_sub", ((ProductDetails) activity.productList.get(activity.selectedIndex)).getProductId());
        activity.findViewById(R.id.btn3dayFreeTrialSubscription).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(new SharedPrefsData(activity).isPremium());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void noProductsSaysPleaseTryLaterAndCloses() throws Exception {
        File empty = File.createTempFile("products", ".json");
        Files.write(empty.toPath(), "[]".getBytes());
        BillingClient.productListFile = empty;
        EventsSubscriptionThemActivity activity = open();
        activity.findViewById(R.id.btn3dayFreeTrialSubscription).performClick();
        assertEquals("Please try later ", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPurchaseIsAcknowledgedAndMakesTheUserPremium() throws Exception {
        EventsSubscriptionThemActivity activity = open();
        Purchase purchase = new Purchase("{\"productId\":\"yearly_sub\",\"purchaseToken\":\"token-2\",\"purchaseState\":1,\"acknowledged\":false}", "");
        BillingClient.setTestPurchase(purchase);
        activity.findViewById(R.id.btn3dayFreeTrialSubscription).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(purchase.isAcknowledged());
        assertTrue(new SharedPrefsData(activity).isPremium());
    }

    @Test
    public void closeAfterTheSplashGoesToLanguagesOnceThenMainElseFinishes() {
        CustomSplashActivity.isFirstLaunch = true;
        EventsSubscriptionThemActivity activity = open();
        activity.findViewById(R.id.ivClose).performClick();
        assertEquals("com.calrelia.updatedKeyboardView.keypad_activity.app_language.AppLanguagesActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity = open();
        activity.findViewById(R.id.ivClose).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        CustomSplashActivity.isFirstLaunch = false;
        activity = open();
        activity.findViewById(R.id.ivClose).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
