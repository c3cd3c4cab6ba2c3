/*
 * Shows the new year subscription offer as three plan cards and buys the chosen Google Play
 * subscription. onCreate binds the views, gives each card and two more views a PlanClickListener2,
 * builds the BillingClient with a NewYearBillingListener and starts connecting; onResume queries
 * owned subscriptions again on every return. The continue button buys the ProductDetails at
 * selectedIndex in productList, while an empty list shows a toast and closes the screen.
 * applyThemeColors resets the cards' colors, verifyPurchase acknowledges a purchase, and two
 * static helpers derive a weekly price and a discount percent from price strings. Back and close
 * both just finish the activity.
 */
package com.calrelia.stylishkeyboard.subscrption;

import app.fonts.ui.Utils;
import app.reflect.AnalyticsLogger;
import app.reflect.MultiCallback;
import app.subscription.NewYearBillingListener;
import app.subscription.PlanClickListener2;

import prefs.SharedPrefsData;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.privacysandbox.ads.adservices.java.internal.a_2;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.calrelia.stylishkeyboard.R;

import java.util.ArrayList;
import java.util.List;

public class NewYearSubscriptionActivity extends Activity implements View.OnClickListener {
    /**
     * Default for selectedIndex: the first product in productList is bought until another index is
     * set.
     */
    public static final int INITIAL_INDEX = 0;
    public String planType = "w";
    public String weekPriceValue = "";
    public String monthPriceValue = "";
    public String yearPriceValue = "";
    /**
     * All three plan indices start at -1, which is never a valid productList position.
     */
    public int weekPlanIndex = -1;
    public int monthPlanIndex = -1;
    public int yearPlanIndex = -1;
    /**
     * Index into productList used by the continue button; it has to be below productList.size() at
     * that moment, or get throws IndexOutOfBoundsException.
     */
    public int selectedIndex = INITIAL_INDEX;
    public Button continueButton;
    public LinearLayout firstPlanLayout;
    public LinearLayout secondPlanLayout;
    public LinearLayout thirdPlanLayout;
    public TextView titleText;
    public ImageView closeButton;
    public TextView trialText;
    public TextView monthLabelText;
    public TextView yearLabelText;
    public TextView weekPriceText;
    public TextView monthPriceText;
    public TextView weekLabelText;
    public TextView yearPriceText;
    /**
     * Three localized plan titles, stored at positions 0, 1 and 2 in onCreate.
     */
    public ArrayList planTitles;
    /**
     * Cast to ProductDetails on purchase; starts empty in onCreate, and while empty the continue
     * button closes the screen.
     */
    public ArrayList productList;
    public SharedPrefsData prefsHelper;
    /**
     * Extra labels bound in onCreate and recolored by applyThemeColors; weekLabelTextView and
     * yearPriceLabel are tinted there as badges.
     */
    public TextView weekLabelTextView;
    public TextView monthPriceLabelText;
    public TextView yearPriceLabelText;
    public TextView yearPriceLabel;
    public TextView planLabelText;
    public BillingClient billingClient;
    /**
     * Raised before startConnection so a repeat connectBilling call during setup does nothing.
     */
    public boolean connecting = false;

    // Puts every plan card and its texts back to the unselected look.
    public final void applyThemeColors() {

        // Needs the views bound in onCreate, since every field used here is set there; all three
        // cards get the same plan_enabled background in one pass, whichever one was highlighted
        // before.
        secondPlanLayout.setBackgroundResource(R.drawable.plan_enabled);
        firstPlanLayout.setBackgroundResource(R.drawable.plan_enabled);
        thirdPlanLayout.setBackgroundResource(R.drawable.plan_enabled);

        // trialText, weekLabelTextView and yearPriceLabel act as badges: their background is
        // tinted new_red and their text set to red, while every other text here gets new_red.
        trialText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.new_red)));
        Utils.applyNewYearTextColor(NewYearSubscriptionActivity.this, R.color.red, trialText);
        Utils.applyNewYearTextColor(NewYearSubscriptionActivity.this, R.color.new_red, weekPriceText);
        Utils.applyNewYearTextColor(NewYearSubscriptionActivity.this, R.color.new_red, weekLabelText);
        Utils.applyNewYearTextColor(NewYearSubscriptionActivity.this, R.color.new_red, monthLabelText);

        weekLabelTextView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.new_red)));
        Utils.applyNewYearTextColor(NewYearSubscriptionActivity.this, R.color.red, weekLabelTextView);
        Utils.applyNewYearTextColor(NewYearSubscriptionActivity.this, R.color.new_red, yearPriceLabelText);
        Utils.applyNewYearTextColor(NewYearSubscriptionActivity.this, R.color.new_red, planLabelText);
        Utils.applyNewYearTextColor(NewYearSubscriptionActivity.this, R.color.new_red, yearLabelText);

        yearPriceLabel.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.new_red)));
        Utils.applyNewYearTextColor(NewYearSubscriptionActivity.this, R.color.red, yearPriceLabel);
        Utils.applyNewYearTextColor(NewYearSubscriptionActivity.this, R.color.new_red, monthPriceLabelText);
        Utils.applyNewYearTextColor(NewYearSubscriptionActivity.this, R.color.new_red, monthPriceText);
        Utils.applyNewYearTextColor(NewYearSubscriptionActivity.this, R.color.new_red, yearPriceText);

    }

    /**
     * Acknowledges a finished purchase by its token; a null token throws IllegalArgumentException
     * before billingClient is touched.
     */
    public final void verifyPurchase(Purchase purchase) {
        String purchaseToken = purchase.getPurchaseToken();

        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();

        Log.i("subsdbg", "called  verifySubPurchase= ");
        AnalyticsLogger.logEvent(this, "Subscr_verifySubPurchase", "");
        // The call returns at once; the acknowledgement result is delivered later to the listener
        // in the second argument, built with this activity and the purchase.
        billingClient.acknowledgePurchase(acknowledgeParams, new a_2(24, this, purchase));

    }

    /**
     * Guards against duplicate connections: it skips while a connection is pending, when the
     * client is already ready, or once the activity is destroyed.
     */
    public final void connectBilling() {
        if (connecting || billingClient.isReady() || isDestroyed()) {
            Log.d("BillingClient", "Connection attempt skipped: already connecting or connected.");
            return;
        }
        connecting = true;
        // The listener passed to startConnection hears when billing setup finishes or the service
        // disconnects.
        billingClient.startConnection(new MultiCallback(this, 5));
    }

    @Override
    public final void onBackPressed() {
        // Back always closes this screen, with no interstitial and no first-launch check.
        finish();
    }

    @Override
    public void onClick(View view) {
        // btn_new is the view bound to continueButton in onCreate.
        if (view.getId() == R.id.btn_new) {
            Log.i("subsdbg", " btn3dayFreeTrialSubscription click = " + selectedIndex);
            AnalyticsLogger.logEvent(this, "Subscr_BtnCont_Click", "ContinueButton");

            // With no products loaded nothing can be bought, so a toast asks the user to try later
            // and the activity finishes.
            if (productList != null && productList.size() > 0) {

                AnalyticsLogger.logEvent(this, "Subscr_BtnCont_if", "if");
                // The plan bought is the entry at selectedIndex; with the default 0 it is the
                // first product.
                ProductDetails productDetails = (ProductDetails) productList.get(selectedIndex);
                AnalyticsLogger.logEvent(this, "Subscr_launchPurchaseFlow", "launchPurchaseFlow");

                BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder();
                builder.setProductDetails(productDetails);
                // Only the first subscription offer of the product supplies the offer token.
                builder.setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken());
                List productParams = List.of(builder.build());
                BillingFlowParams.Builder labelFormatter = BillingFlowParams.newBuilder();
                labelFormatter.setProductDetailsParamsList(new ArrayList(productParams));
                BillingFlowParams billingFlowParams = labelFormatter.build();
                // One product goes in a single-item list, and launchBillingFlow shows Google
                // Play's purchase sheet over this activity; the result reaches the
                // NewYearBillingListener set on billingClient.
                billingClient.launchBillingFlow(this, billingFlowParams);


            } else {
                AnalyticsLogger.logEvent(this, "Subscr_BtnCont_else", "else");
                Toast.makeText(NewYearSubscriptionActivity.this, "Please try later ", Toast.LENGTH_SHORT).show();

                finish();
            }


        } else if (view.getId() == R.id.button_close_subscription) {
            AnalyticsLogger.logEvent(this, "Subscr_BtnClose_click", "");
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_newyear_subscription);

        continueButton = (Button) findViewById(R.id.btn_new);
        titleText = (TextView) findViewById(R.id.trial_btn_text);
        closeButton = (ImageView) findViewById(R.id.button_close_subscription);
        // Several fields hold views whose ids differ from their names: monthPriceText is
        // plan_title here, planLabelText is week_label2 and weekLabelTextView is year_label1.
        monthPriceText = (TextView) findViewById(R.id.plan_title);
        monthLabelText = (TextView) findViewById(R.id.month_label);
        yearLabelText = (TextView) findViewById(R.id.year_label);
        weekLabelText = (TextView) findViewById(R.id.week_label);
        // trialText holds the month_price view. applyThemeColors styles it as a badge.
        trialText = (TextView) findViewById(R.id.month_price);

        weekPriceText = (TextView) findViewById(R.id.price_week1);
        monthPriceLabelText = (TextView) findViewById(R.id.price_month1);
        yearPriceLabelText = (TextView) findViewById(R.id.price_year1);

        yearPriceLabel = (TextView) findViewById(R.id.yearprice);
        yearPriceText = (TextView) findViewById(R.id.year_price);


        planLabelText = (TextView) findViewById(R.id.week_label2);
        weekLabelTextView = (TextView) findViewById(R.id.year_label1);

        // By view id, firstPlanLayout is the monthly layout, secondPlanLayout the yearly one and
        // thirdPlanLayout the weekly one.
        secondPlanLayout = (LinearLayout) findViewById(R.id.layout_yearly_1);
        firstPlanLayout = (LinearLayout) findViewById(R.id.layout_monthly_1);
        thirdPlanLayout = (LinearLayout) findViewById(R.id.layout_week_1);

        // The listener index is the card that index highlights: firstPlanLayout 0 (weekly plan),
        // secondPlanLayout 1 (monthly), thirdPlanLayout 2 (yearly).
        firstPlanLayout.setOnClickListener(new PlanClickListener2(this, 0));
        secondPlanLayout.setOnClickListener(new PlanClickListener2(this, 1));
        thirdPlanLayout.setOnClickListener(new PlanClickListener2(this, 2));

        // The three views share onClick, which matches on id; titleText is trial_btn_text, which
        // neither branch checks, so its clicks change nothing.
        continueButton.setOnClickListener(this);
        titleText.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // Created before the billing setup; nothing in this file reads it after that.
        prefsHelper = new SharedPrefsData(this);

        // minAnuallyWeek and maxAnuallyWeek take indices 3 and 4, past the three cards.
        findViewById(R.id.minAnuallyWeek).setOnClickListener(new PlanClickListener2(this, 3));
        findViewById(R.id.maxAnuallyWeek).setOnClickListener(new PlanClickListener2(this, 4));

        AnalyticsLogger.logEvent(this, "Subscr_initlizeBilling", "OnCreate");

        planTitles = new ArrayList<>();
        productList = new ArrayList<>();
        planTitles.add(0, getString(R.string.text_week_plan2));
        planTitles.add(1, getString(R.string.text_month_plan2));
        planTitles.add(2, getString(R.string.text_year_plan2));

        // Building the client fails unless pending purchases are enabled, so one-time products are
        // enabled here first.
        PendingPurchasesParams.Builder builder = PendingPurchasesParams.newBuilder();
        builder.enableOneTimeProducts();

        // This instance gets every purchase update for the activity's lifetime; onResume creates
        // its own instances for purchase queries.
        NewYearBillingListener billingListener = new NewYearBillingListener(this);

        billingClient = BillingClient.newBuilder(this).setListener(billingListener).enablePendingPurchases(builder.build()).build();

        // Called after billingClient is assigned, since connectBilling calls isReady on it.
        connectBilling();

    }

    @Override
    public final void onResume() {
        super.onResume();

        // Every return to the foreground, also after the purchase sheet closes, asks for the
        // user's subscriptions and passes them to a new NewYearBillingListener.
        QueryPurchasesParams queryParams = QueryPurchasesParams.newBuilder().setProductType("subs").build();
        billingClient.queryPurchasesAsync(
            queryParams,
            new NewYearBillingListener(this)
        );


    }


    // Weekly share of a monthly ("m") or yearly price, from the digits before the decimal point.
    public static int convertToMonths(NewYearSubscriptionActivity activity, String price, String anuallyCondition) {

        int finalResult = 0;
        try {
            int endIndex = price.indexOf(".");
            // Keeps only what precedes the first "."; a price with no "." makes substring throw
            // and the result stays 0.
            String monthValue = price.substring(0, endIndex);
            Log.d("subsdbgd", "calculateDiscount: month " + monthValue);
            // Everything but digits is removed: "€1.299" keeps "1" before the dot, while
            // "$2,499.00" becomes "2499".
            String monthNumberValue = monthValue.replaceAll("[^0-9]", "");
            Log.d("subsdbgd", "calculateDiscount: month number " + monthNumberValue);

            // Rounds down through integer division: "$29.99" with "m" is 29 / 4 = 7, and "$149.99"
            // with anything else is 149 / 52 = 2.
            if (anuallyCondition.equals("m")) {
                finalResult = Integer.parseInt(monthNumberValue) / 4;
            } else {
                finalResult = Integer.parseInt(monthNumberValue) / 52;
            }
            Log.d("subsdbgd", "calculateDiscount: month finalResult " + finalResult);


        } catch (NumberFormatException e) {
            // Errors are only logged; the caller then gets 0.
            Log.d("subsdbgd", "calculateDiscount: NumberFormatException " + e.getMessage());
        } catch (Exception e) {
            Log.d("subsdbgd", "calculateDiscount: Exception" + e.getMessage());
        }
        return finalResult;
    }

    // Percent saved by the longer plan compared with paying the weekly price for the same period.
    public static int calculateDiscountPercent(NewYearSubscriptionActivity activity, String weekValue, String annuallyValue,
                                               String anuallyCondition) {
        int finalResult = 0;
        try {
            Log.d("subsdbgdp", "week : " + weekValue + ", anually : " + annuallyValue);
            int weekendIndex = weekValue.indexOf(".");
            // The weekly price keeps only its whole units, so "$3.99" becomes 3.
            String weekNumber = weekValue.substring(0, weekendIndex);
            weekNumber = weekNumber.replaceAll("[^0-9]", "");
            int weekNumberInt = Integer.parseInt(weekNumber);
            int weekToAnnually = 0;

            // Weekly cost is scaled to 52 weeks for "y" or 4 for "m"; an unknown condition leaves
            // 0, the division below throws ArithmeticException and 0 is returned.
            if (anuallyCondition.equals("y")) {
                weekToAnnually = weekNumberInt * 52;
            } else if (anuallyCondition.equals("m")) {
                weekToAnnually = weekNumberInt * 4;
            }

            int enddIndex = annuallyValue.indexOf(".");
            String annuallyNumber = annuallyValue.substring(0, enddIndex);
            annuallyNumber = annuallyNumber.replaceAll("[^0-9]", "");
            int annuallyInt = Integer.parseInt(annuallyNumber);
            // Example: week "$3.99", year "$59.99", "y" gives 156 and (156 - 59) * 100 / 156 = 62;
            // with "m" and month "$7.99", 12 and (12 - 7) * 100 / 12 = 41. A dearer longer plan
            // yields a negative value.
            finalResult = ((weekToAnnually - annuallyInt) * 100) / weekToAnnually;
            Log.d("subsdbgdp", "calculateDiscount: finalResult " + finalResult);
        } catch (NumberFormatException e) {
            Log.d("subsdbgdp", "calculateDiscount: NumberFormatException " + e.getMessage());
        } catch (Exception e) {
            Log.d("subsdbgdp", "calculateDiscount: Exception" + e.getMessage());
        }
        return finalResult;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
