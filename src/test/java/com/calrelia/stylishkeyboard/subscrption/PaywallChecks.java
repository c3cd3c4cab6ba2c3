package com.calrelia.stylishkeyboard.subscrption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.calrelia.themesManagmenet.CustomSplashActivity;
import com.calrelia.themesManagmenet.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import prefs.SharedPrefsData;

/**
 * What the four paywalls share, run on each: the stand-in's prices in the plan views, the yearly
 * plan chosen and Continue ending without a purchase, "Please try later" with no products, and a
 * purchase set by the test acknowledged and making the user premium, the terms and privacy links.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PaywallChecks<A extends Activity> {
    private static final File PRODUCTS = BillingClient.productListFile;
    private final Class<A> type;
    private final int continueButton, otherPlan, yearlyPlan, terms, privacy;
    private final int[] priceViews;

    /** priceViews: week price, month price, per week, % off, year price, per week, % off. */
    PaywallChecks(Class<A> type, int continueButton, int otherPlan, int yearlyPlan, int terms, int privacy, int... priceViews) {
        this.type = type;
        this.continueButton = continueButton;
        this.otherPlan = otherPlan;
        this.yearlyPlan = yearlyPlan;
        this.terms = terms;
        this.privacy = privacy;
        this.priceViews = priceViews;
    }

    abstract ProductDetails selectedProduct(A activity);

    /** What the paywall does once a purchase is acknowledged, beyond premium. */
    void afterPurchase(A activity) {
    }

    @After
    public void resetStore() {
        BillingClient.productListFile = PRODUCTS;
        BillingClient.setTestPurchase(null);
        CustomSplashActivity.isFirstLaunch = true;
    }

    A open() {
        // Frames wait for the clock: the RemoveAds header scrolls smoothly to the end of its
        // endless list, each frame asking for the next, so the looper is run a bounded time.
        ShadowChoreographer.setPaused(true);
        A activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void showsThePricesAndContinueEndsWithoutPurchase() {
        A activity = open();
        String[] prices = {"$2.99", "$6.99", "USD 1/week", "25 % off", "$59.99", "USD 1/week", "81 % off"};
        for (int i = 0; i < prices.length; i++) {
            assertEquals(prices[i], ((TextView) activity.findViewById(priceViews[i])).getText().toString());
        }
        activity.findViewById(otherPlan).performClick();
        // The box the user picks is the one showing the yearly price.
        assertNotNull(activity.findViewById(yearlyPlan).findViewById(priceViews[4]));
        activity.findViewById(yearlyPlan).performClick();
        assertEquals("yearly_sub", selectedProduct(activity).getProductId());
        activity.findViewById(continueButton).performClick();
        idle();
        assertFalse(new SharedPrefsData(activity).isPurchased());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void noProductsSaysPleaseTryLaterAndCloses() throws Exception {
        File empty = File.createTempFile("products", ".json");
        Files.write(empty.toPath(), "[]".getBytes());
        BillingClient.productListFile = empty;
        A activity = open();
        activity.findViewById(continueButton).performClick();
        assertEquals("Please try later ", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPurchaseIsAcknowledgedAndMakesTheUserPremium() throws Exception {
        A activity = open();
        Purchase purchase = new Purchase("{\"productId\":\"yearly_sub\",\"purchaseToken\":\"token-2\",\"purchaseState\":1,\"acknowledged\":false}", "");
        BillingClient.setTestPurchase(purchase);
        activity.findViewById(continueButton).performClick();
        idle();
        assertTrue(purchase.isAcknowledged());
        assertTrue(new SharedPrefsData(activity).isPurchased());
        afterPurchase(activity);
    }

    @Test
    public void termsAndPrivacyOpenTheirDocuments() {
        A activity = open();
        activity.findViewById(terms).performClick();
        Intent termsPage = shadowOf(activity).getNextStartedActivity();
        activity.findViewById(privacy).performClick();
        Intent privacyPage = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, termsPage.getAction());
        assertEquals(Intent.ACTION_VIEW, privacyPage.getAction());
        assertNotEquals(termsPage.getData(), privacyPage.getData());
    }

    /** The screen after the splash when remote config asks for a paywall (is_show_inApp_splash_jan24 "yes"). */
    static String afterTheSplash(boolean eventOn) {
        ShadowChoreographer.setPaused(true);
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        CustomSplashActivity splash = Robolectric.buildActivity(CustomSplashActivity.class).setup().get();
        idle();
        splash.inAppSplashFlag = "yes";
        splash.prefs.editor.putBoolean("setInAppEventEnable", eventOn).commit();
        for (int wait = 0; wait < 100 && shadowOf(splash).peekNextStartedActivity() == null; wait++) {
            idle();
        }
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    /** From the splash: the language screen the first time, the main screen after; else it finishes. */
    void closeGoesOnAsTheSplashSays(int closeButton) {
        // The app is in the foreground, as the device's process lifecycle would say.
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        A activity = open();
        activity.findViewById(closeButton).performClick();
        // The interstitial, where the paywall shows one, comes first: 1.5 s loading, then the ad.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("com.calrelia.updatedKeyboardView.keypad_activity.app_language.AppLanguagesActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity = open();
        activity.findViewById(closeButton).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        CustomSplashActivity.isFirstLaunch = false;
        activity = open();
        activity.findViewById(closeButton).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
