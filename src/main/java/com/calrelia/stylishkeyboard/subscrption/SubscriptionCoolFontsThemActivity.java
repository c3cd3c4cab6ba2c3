package com.calrelia.stylishkeyboard.subscrption;

import prefs.SharedPrefsData;

import app.subscription.BillingResponseHandler;
import app.subscription.PlanTabClickListener;

import app.collect.FixedList;
import app.collect.ListFactory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.k_2;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.privacysandbox.ads.adservices.java.internal.a_2;

import com.android.billingclient.api.Purchase;
import com.calrelia.stylishkeyboard.R;

import app.reflect.EditTextAction;
import app.reflect.AnalyticsLogger;

import app.params.RequestParams;

import java.util.ArrayList;

import app.billing.StoreBillingClient;
import app.billing.LabelFormatter;
import app.billing.PendingPurchaseSettings;
import app.billing.ProductDetails;
import app.billing.PurchaseFlowParams;
import app.billing.SubscriptionOffer;

public class SubscriptionCoolFontsThemActivity extends Activity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    public ImageView btnClose;
    public ImageView planImage;
    public TextView textDiscountOne, textDiscountTwo, textDiscountThree, textPeriodOne, textPeriodTwo;
    public String weekPeriodKey = "w";
    public String labelOne = "", labelTwo = "", labelThree = "";
    public TextView textPriceOne, textPriceTwo, textTitle;
    public RelativeLayout layoutOption1, layoutOption2, layoutOption3;
    public Button btnContinue;
    public SharedPrefsData prefs;
    public ImageView optionIconOne, optionIconTwo, optionIconThree;
    public int indexOne = -1, indexTwo = -1, indexThree = -1;
    public int selectedPlanIndex = 0;
    public ArrayList planTitles;
    public ArrayList productDetailsList;
    public StoreBillingClient billingClient;
    public boolean isConnecting = false;

    public final void connectBilling() {
        // Skips the call while a handshake is running, once the client is ready, or after the
        // activity is destroyed, so startConnection is never started twice at once.
        if (isConnecting || billingClient.isReady() || isDestroyed()) {
            Log.d("BillingClient", "Connection attempt skipped: already connecting or connected.");
            return;
        }
        // Set before startConnection, so a repeat call made during the handshake returns at the
        // guard above.
        isConnecting = true;

        billingClient.startConnection(new EditTextAction(this, 6));
    }

    public final void verifySubscriptionPurchase(Purchase purchase) {
        String purchaseToken = purchase.getPurchaseToken();
        // Throws before any logging or acknowledge call is made.
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        RequestParams acknowledgePurchaseParams = new RequestParams();
        acknowledgePurchaseParams.value = purchaseToken;
        Log.i("iamnibf", "called  verifySubPurchase= ");
        AnalyticsLogger.logEvent(SubscriptionCoolFontsThemActivity.this, "Subscr_verifySubPurchase", "");

        // The purchase goes to the callback along with the activity, so the result can be matched
        // to this purchase.
        billingClient.acknowledgePurchase(
                acknowledgePurchaseParams,
                new a_2(25, SubscriptionCoolFontsThemActivity.this, purchase)
        );
    }

    @Override
    public final void onBackPressed() {
        // Only finishes the activity; super.onBackPressed is never called.
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn3dayFreeTrialSubscription) {
            Log.i("iamnibf", " btn3dayFreeTrialSubscription click = " + selectedPlanIndex);
            AnalyticsLogger.logEvent(SubscriptionCoolFontsThemActivity.this, "Subscr_BtnCont_Click", "ContinueButton");
            // With no loaded products nothing can be bought, so the screen shows a toast and
            // closes instead of starting a purchase.
            if (productDetailsList == null || productDetailsList.size() <= 0) {
                AnalyticsLogger.logEvent(SubscriptionCoolFontsThemActivity.this, "Subscr_BtnCont_else", "else");
                Toast.makeText(this, "Please try later ", Toast.LENGTH_SHORT).show();
                finish();

            } else {
                AnalyticsLogger.logEvent(SubscriptionCoolFontsThemActivity.this, "Subscr_BtnCont_if", "if");
                // selectedPlanIndex must be below the list size, or get throws
                // IndexOutOfBoundsException.
                ProductDetails productDetails = (ProductDetails) productDetailsList.get(selectedPlanIndex);
                AnalyticsLogger.logEvent(SubscriptionCoolFontsThemActivity.this, "Subscr_launchPurchaseFlow", "launchPurchaseFlow");
                k_2 productDetailsParams = new k_2(null);
                productDetailsParams.E(productDetails);
                // Always buys with the product's first offer; a product with no offers throws
                // here.
                productDetailsParams.D(((SubscriptionOffer) productDetails.offers.get(0)).offerToken);
                FixedList productDetailsParamsList = ListFactory.listOf(productDetailsParams.k());
                LabelFormatter flowParamsBuilder = PurchaseFlowParams.newBuilder();
                flowParamsBuilder.productDetailsParamsList = new ArrayList(productDetailsParamsList);
                PurchaseFlowParams billingFlowParams = flowParamsBuilder.build();
                billingClient.launchBillingFlow(this, billingFlowParams);
            }
        } else if (id == R.id.btnClose) {
            AnalyticsLogger.logEvent(SubscriptionCoolFontsThemActivity.this, "Subscr_BtnClose_click", "");
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_subscription_screen_coolfonts_theme);

        btnContinue = (Button) findViewById(R.id.btn3dayFreeTrialSubscription);
        textTitle = (TextView) findViewById(R.id.textTitle2);
        btnClose = (ImageView) findViewById(R.id.btnClose);
        planImage = (ImageView) findViewById(R.id.planImage);
        textPriceOne = (TextView) findViewById(R.id.textPriceOne);
        textPriceTwo = (TextView) findViewById(R.id.textPriceTwo);
        textDiscountOne = (TextView) findViewById(R.id.textDiscountOne);
        textDiscountTwo = (TextView) findViewById(R.id.textDiscountTwo);
        textDiscountThree = (TextView) findViewById(R.id.textDiscountThree);
        textPeriodOne = (TextView) findViewById(R.id.textPeriodOne);
        textPeriodTwo = (TextView) findViewById(R.id.textPeriodTwo);
        layoutOption1 = (RelativeLayout) findViewById(R.id.manageSubscription);
        layoutOption2 = (RelativeLayout) findViewById(R.id.layout_option_2);
        layoutOption3 = (RelativeLayout) findViewById(R.id.layout_option_3);
        optionIconOne = (ImageView) findViewById(R.id.icon_option_1);
        optionIconTwo = (ImageView) findViewById(R.id.icon_option_2);
        optionIconThree = (ImageView) findViewById(R.id.icon_option_3);

        layoutOption1.setOnClickListener(new PlanTabClickListener(this, 0));
        layoutOption2.setOnClickListener(new PlanTabClickListener(this, 1));
        layoutOption3.setOnClickListener(new PlanTabClickListener(this, 2));

        btnContinue.setOnClickListener(this);
        textTitle.setOnClickListener(this);
        btnClose.setOnClickListener(this);
        prefs = new SharedPrefsData(this);
        // Only "ct" picks the animation image. Every other value, including the "ck" default for
        // an unset key, shows the static image.
        String planType = prefs.preferences.getString("SubscrptionLayout", "ck");
        if (planType.equals("ct")) {
            planImage.setImageResource(R.drawable.new_subscription_coolfont_for_animation);
        } else {
            planImage.setImageResource(R.drawable.new_subscription_screen_coolfonts_theme_img);
        }

        findViewById(R.id.purchaseTerms).setOnClickListener(new PlanTabClickListener(this, 3));
        findViewById(R.id.privacyPolicy).setOnClickListener(new PlanTabClickListener(this, 4));


        AnalyticsLogger.logEvent(SubscriptionCoolFontsThemActivity.this, "Subscr_initlizeBilling", "OnCreate");
        planTitles = new ArrayList();
        productDetailsList = new ArrayList();
        // Titles are added at fixed positions 0 to 2, so each title's position is its plan index.
        planTitles.add(0, getString(R.string._3_day_free_trial));
        planTitles.add(1, getString(R.string._1_week_149));
        planTitles.add(2, getString(R.string._1_year_1199));
        PendingPurchaseSettings params = new PendingPurchaseSettings();
        params.oneTimeProductsEnabled = true;
        params.prepaidPlansEnabled = false;
        BillingResponseHandler purchasesUpdatedListener = new BillingResponseHandler(this);

        // The client needs pending purchases for one-time products. The flag is set true just
        // above, so this check passes as written.
        if (!params.oneTimeProductsEnabled) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        // Must be assigned before connectBilling below and before onResume, which both use it
        // without a null check.
        billingClient = new StoreBillingClient(params, this, purchasesUpdatedListener);

        // Runs after the client exists, since the guard calls billingClient.isReady().
        connectBilling();
    }

    @Override
    public final void onResume() {
        super.onResume();
        StoreBillingClient client = billingClient;
        RequestParams queryParams = new RequestParams();
        queryParams.value = "subs";
        BillingResponseHandler scrption = new BillingResponseHandler(this);
        // Runs on every resume, including the first one after onCreate, so "subs" purchases are
        // checked again whenever the screen comes back to the front.
        client.queryPurchasesAsync(queryParams, scrption);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    // Reduces a monthly ("m") or yearly price string to a weekly amount.
    public static int calculateMonthCount(SubscriptionCoolFontsThemActivity subscriptionCoolFontsThemActivity, String str, String str2) {
        // Stays 0 when the price has no "." or no digits. The division truncates: "$19.99" with
        // "m" gives 19 / 4 = 4, and "$11.99" with any other key gives 11 / 52 = 0.
        int finalResult = 0;
        try {
            String month = str.substring(0, str.indexOf("."));
            Log.d("iamnibfd", "calculateDiscount: month " + month);
            String monthNumber = month.replaceAll("[^0-9]", "");
            Log.d("iamnibfd", "calculateDiscount: month number " + monthNumber);
            int i = Integer.parseInt(monthNumber);
            if (str2.equals("m")) {
                finalResult = i / 4;
            } else {
                finalResult = i / 52;
            }
            Log.d("iamnibfd", "calculateDiscount: month finalResult " + finalResult);
        } catch (NumberFormatException e) {
            Log.d("iamnibfd", "calculateDiscount: NumberFormatException " + e.getMessage());
        } catch (Exception e2) {
            Log.d("iamnibfd", "calculateDiscount: Exception" + e2.getMessage());
        }
        return finalResult;
    }

    // Percentage saved by the longer plan against the weekly price scaled to the same period.
    public static int calculateDiscountPercent(SubscriptionCoolFontsThemActivity subscriptionCoolFontsThemActivity, String str, String str2, String str3) {
        int finalResult = 0;
        String str4 = "";
        try {
            Log.d("iamnibfdp", "week : " + str + ", anually : " + str2);
            // Only the whole-number part before the first "." is kept, and every non-digit in it
            // is removed, so "1,199.00" reads as 1199. A price with no "." makes substring throw,
            // and one with no digits makes parseInt throw; both return 0.
            String substring = str.substring(0, str.indexOf("."));
            String oneMonthPrice = substring.replaceAll("[^0-9]", "");
            int oneWeek = Integer.parseInt(oneMonthPrice);
            if (str3.equals("y")) {
                oneWeek *= 52;
            } else if (str3.equals("m")) {
                oneWeek *= 4;
            } else {
                oneWeek = 0;
            }
            String oneYearPrice = str2.substring(0, str2.indexOf("."));
            String yearPrice = oneYearPrice.replaceAll("[^0-9]", "");
            int oneYear = Integer.parseInt(yearPrice);
            // Integer division, so cents and fractions are dropped. A "$1.49" weekly price gives
            // 1, times 52 is 52; a "$11.99" yearly price gives 11; (52 - 11) * 100 / 52 = 78. Any
            // period key other than "y" or "m" leaves oneWeek at 0, the division throws
            // ArithmeticException, the last catch takes it and 0 is returned.
            finalResult = ((oneWeek - oneYear) * 100) / oneWeek;
            Log.d("iamnibfdp", "calculateDiscount: finalResult " + finalResult);
        } catch (NumberFormatException e) {
            str4 = "calculateDiscount: NumberFormatException " + e.getMessage();
            Log.d("iamnibfdp", str4);
        } catch (IndexOutOfBoundsException e2) {
            str4 = "calculateDiscount: Exception" + e2.getMessage();
            Log.d("iamnibfdp", str4);
        } catch (Exception e3) {
            str4 = "calculateDiscount: Exception" + e3.getMessage();
            Log.d("iamnibfdp", str4);
        }
        return finalResult;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


}
