/*
 * Shows a three-plan subscription paywall, buys the chosen Google Play subscription and decides
 * where the user goes on leaving. onCreate binds the views, gives the plan layouts and two more
 * views an EventsPlanClickListener, builds the BillingClient with an EventsBillingListener and
 * starts connecting; onResume asks again for owned subscriptions each time the screen returns. The
 * continue button buys the ProductDetails at selectedIndex in productList, and an empty list
 * closes the screen instead. Close and back go through goToNextScreen, which on first launch
 * routes through an interstitial to the language screen once and to MainActivity afterwards.
 */
package com.calrelia.stylishkeyboard.subscrption;

import prefs.SharedPrefsData;

import app.ads.InterstitialAdManager;
import app.reflect.AnalyticsLogger;
import app.reflect.EditTextAction;
import app.subscription.EventsBillingListener;
import app.subscription.EventsPlanClickListener;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.privacysandbox.ads.adservices.java.internal.a_2;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.calrelia.stylishkeyboard.R;
import com.calrelia.themesManagmenet.CustomSplashActivity;
import com.calrelia.themesManagmenet.MainActivity;
import com.calrelia.updatedKeyboardView.keypad_activity.app_language.AppLanguagesActivity;

import java.util.ArrayList;
import java.util.List;

public class EventsSubscriptionThemActivity extends Activity implements View.OnClickListener {
    /**
     * Starting value of selectedIndex, so until another index is set the continue button buys the
     * first entry of productList.
     */
    public static final int INITIAL_INDEX = 0;
    public String planType = "w";
    public String weekPriceValue = "";
    public String monthPriceValue = "";
    public String yearPriceValue = "";
    /**
     * Each plan index starts at -1, which is never a valid productList position.
     */
    public int weekPlanIndex = -1;
    public int monthPlanIndex = -1;
    public int yearPlanIndex = -1;
    /**
     * Position in productList that onClick buys; it must be below productList.size() when continue
     * is pressed, or get throws IndexOutOfBoundsException.
     */
    public int selectedIndex = INITIAL_INDEX;
    public Button continueButton;
    public RelativeLayout firstPlanLayout;
    public RelativeLayout secondPlanLayout;
    public RelativeLayout thirdPlanLayout;
    public ImageView firstPlanIcon;
    public ImageView secondPlanIcon;
    public ImageView thirdPlanIcon;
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
     * Filled in onCreate with three localized titles at positions 0, 1 and 2.
     */
    public ArrayList planTitles;
    /**
     * Read back as ProductDetails in onClick; created empty in onCreate, and while it is empty the
     * continue button only shows a toast and closes the screen.
     */
    public ArrayList productList;
    /**
     * Created in onCreate; goToNextScreen reads its preferences and writes through its editor.
     */
    public SharedPrefsData prefsHelper;
    /**
     * Created at the end of onCreate; goToNextScreen passes every next-screen intent through it.
     */
    public InterstitialAdManager navigator;
    /**
     * Only looked up during the new year event, so it stays null otherwise.
     */
    public AppCompatButton newYearButton;
    public BillingClient billingClient;
    /**
     * Set before startConnection so a second connectBilling call while setup is pending returns
     * early instead of starting another connection.
     */
    public boolean connecting = false;

    /**
     * Leaves the paywall. On first launch the next activity is opened through
     * navigator.showMandatoryInterstitial, which also gets the premium flag; on later launches the
     * activity just finishes and the previous screen comes back.
     */
    public final void goToNextScreen() {

        if (CustomSplashActivity.isFirstLaunch) {

            // LangShownAfterSplash makes the language screen appear once: while it is false
            // AppLanguagesActivity opens and the flag is stored, and later first-launch exits go
            // straight to MainActivity.
            if (prefsHelper.preferences.getBoolean("LangShownAfterSplash", false)) {
                Intent intent = new Intent(EventsSubscriptionThemActivity.this, MainActivity.class);
                navigator.showMandatoryInterstitial(intent, prefsHelper.isPremium());

            } else {
                Intent intent = new Intent(EventsSubscriptionThemActivity.this, AppLanguagesActivity.class);
                navigator.showMandatoryInterstitial(intent, prefsHelper.isPremium());
                SharedPreferences.Editor editor = prefsHelper.editor;
                editor.putBoolean("LangShownAfterSplash", true);
                // commit writes synchronously, so the flag is stored before this method returns
                // rather than in the background.
                editor.commit();

            }
        } else {
            finish();
        }

    }

    /**
     * Acknowledges a completed purchase by its token; a purchase without a token stops with an
     * IllegalArgumentException before any billing call is made.
     */
    public final void verifyPurchase(Purchase purchase) {
        String purchaseToken = purchase.getPurchaseToken();

        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();

        Log.i("subsdbg", "called  verifySubPurchase= ");
        AnalyticsLogger.logEvent(this, "Subscr_verifySubPurchase", "");
        // Acknowledgement is asynchronous; its result arrives later on the listener passed as the
        // second argument, which is given this activity and the purchase.
        billingClient.acknowledgePurchase(acknowledgeParams, 
            new a_2(
                    23,
                    this,
                    purchase
            )
        );

    }

    /**
     * Starts at most one billing connection: it returns at once while a connection is pending,
     * once the client is ready, or after the activity is destroyed.
     */
    public final void connectBilling() {
        if (connecting || billingClient.isReady() || isDestroyed()) {
            Log.d("BillingClient", "Connection attempt skipped: already connecting or connected.");
            return;
        }
        connecting = true;
        // The listener given to startConnection is told when setup finishes or the service
        // disconnects.
        billingClient.startConnection(new EditTextAction(this, 5));
    }


    @Override
    public void onClick(View view) {
        // Same id that continueButton was found by in onCreate.
        if (view.getId() == 2131361964) {
            Log.i("subsdbg", " btn3dayFreeTrialSubscription click = " + selectedIndex);
            AnalyticsLogger.logEvent(this, "Subscr_BtnCont_Click", "ContinueButton");

            // Products that were never loaded leave nothing to buy, so the user is told to try
            // later and the screen closes.
            if (productList != null && !productList.isEmpty()) {

                AnalyticsLogger.logEvent(this, "Subscr_BtnCont_if", "if");
                ProductDetails productDetails = (ProductDetails) productList.get(selectedIndex);
                AnalyticsLogger.logEvent(this, "Subscr_launchPurchaseFlow", "launchPurchaseFlow");

                BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder();
                builder.setProductDetails(productDetails);
                // Only the first subscription offer of the chosen product supplies the offer
                // token.
                builder.setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken());
                List productParams = List.of(builder.build());
                BillingFlowParams.Builder labelFormatter = BillingFlowParams.newBuilder();
                labelFormatter.setProductDetailsParamsList(new ArrayList(productParams));
                BillingFlowParams billingFlowParams = labelFormatter.build();
                // The flow carries a one-item list with just the chosen product and opens Google
                // Play's purchase sheet over this activity; the outcome goes to the listener set
                // on billingClient in onCreate.
                billingClient.launchBillingFlow(this, billingFlowParams);


            } else {
                AnalyticsLogger.logEvent(this, "Subscr_BtnCont_else", "else");
                Toast.makeText(EventsSubscriptionThemActivity.this, "Please try later ", Toast.LENGTH_SHORT).show();

                finish();
            }


        } else if (view.getId() == 2131362330) {
            AnalyticsLogger.logEvent(this, "Subscr_BtnClose_click", "");
            goToNextScreen();
        }
    }

    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558455);

        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(1024);
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(Color.TRANSPARENT);

        continueButton = findViewById(2131361964);
        titleText = findViewById(2131362892);
        closeButton = findViewById(2131362330);
        ImageView weekIcon = findViewById(2131362387);
        trialText = findViewById(2131362966);
        monthLabelText = findViewById(2131362938);
        yearLabelText = findViewById(2131362901);
        weekPriceText = findViewById(2131362936);
        monthPriceText = findViewById(2131362937);
        weekLabelText = findViewById(2131362897);
        yearPriceText = findViewById(2131362900);
        firstPlanLayout = findViewById(2131362437);
        secondPlanLayout = findViewById(2131362430);
        thirdPlanLayout = findViewById(2131362423);

        secondPlanIcon = findViewById(2131362391);
        firstPlanIcon = findViewById(2131362362);
        thirdPlanIcon = findViewById(2131362332);

        // The three plan layouts get listener indices 0, 1 and 2 in first, second, third order;
        // two more views below take 3 and 4.
        firstPlanLayout.setOnClickListener(
            new EventsPlanClickListener(this, 0)
        );
        secondPlanLayout.setOnClickListener(
            new EventsPlanClickListener(this, 1)
        );
        thirdPlanLayout.setOnClickListener(
            new EventsPlanClickListener(this, 2)
        );

        // All three views route to onClick, which tells them apart by view id; titleText matches
        // neither branch there, so its clicks do nothing.
        continueButton.setOnClickListener(this);
        titleText.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // Must exist before goToNextScreen, the new year check and the InterstitialAdManager below
        // use it.
        prefsHelper = new SharedPrefsData(this);

        

        findViewById(2131362434).setOnClickListener(
            new EventsPlanClickListener(this, 3)
        );


        findViewById(2131362431).setOnClickListener(
            new EventsPlanClickListener(this, 4)
        );


       

        AnalyticsLogger.logEvent(this, "Subscr_initlizeBilling", "OnCreate");

        planTitles = new ArrayList<>();
        productList = new ArrayList<>();
        planTitles.add(0, getString(2131951957));
        planTitles.add(1, getString(2131951956));
        planTitles.add(2, getString(2131951958));

        // The Billing Library builder requires pending purchases to be enabled before build
        // succeeds; one-time products are enabled here.
        PendingPurchasesParams.Builder builder = PendingPurchasesParams.newBuilder();
        builder.enableOneTimeProducts();

        // Receives purchase updates for the whole life of this activity; onResume builds separate
        // instances for its purchase queries.
        EventsBillingListener billingListener = new EventsBillingListener(this);

        billingClient = BillingClient.newBuilder(this).setListener(billingListener).enablePendingPurchases(builder.build()).build();

        // Runs only after billingClient is built, since connectBilling calls isReady on it.
        connectBilling();


        // During the new year event the extra button gets its own text and background.
        if (prefsHelper.isNewYearEvent()) {
            ImageView newYearIcon = (ImageView) findViewById(R.id.special_animated_icon);
            newYearButton = findViewById(2131361979);
            newYearButton.setText("NEWYEAR’S GIFT");
            newYearButton.setBackgroundResource(R.drawable.new_year_btn_text_color_extra);
        }

        // Built last, after prefsHelper; clicks are handled only after onCreate returns, so
        // navigator is set before goToNextScreen can run.
        navigator = new InterstitialAdManager(this, prefsHelper);

    }

    @Override
    public final void onResume() {
        super.onResume();

        // Each return to the foreground, including after the purchase sheet closes, queries the
        // user's subscriptions and hands the result to a new EventsBillingListener.
        QueryPurchasesParams queryParams = QueryPurchasesParams.newBuilder().setProductType("subs").build();
        billingClient.queryPurchasesAsync(
            queryParams,
            new EventsBillingListener(this)
        );


    }


    // Weekly share of a monthly ("m") or yearly price, from the digits before the decimal point.
    public static int convertToMonths(EventsSubscriptionThemActivity activity, String price, String anuallyCondition) {

        int finalResult = 0;
        try {
            int endIndex = price.indexOf(".");
            // Only the part before the first "." is kept, so cents are dropped; a price without
            // "." makes substring throw and the method returns 0.
            String monthValue = price.substring(0, endIndex);
            Log.d("subsdbgd", "calculateDiscount: month " + monthValue);
            // Currency signs, spaces and separators go, leaving only digits: "$1,199.99" becomes
            // "1199".
            String monthNumberValue = monthValue.replaceAll("[^0-9]", "");
            Log.d("subsdbgd", "calculateDiscount: month number " + monthNumberValue);

            // Integer division rounds down: "$19.99" with "m" gives 19 / 4 = 4, and "$99.99" with
            // any other condition gives 99 / 52 = 1.
            if (anuallyCondition.equals("m")) {
                finalResult = Integer.parseInt(monthNumberValue) / 4;
            } else {
                finalResult = Integer.parseInt(monthNumberValue) / 52;
            }
            Log.d("subsdbgd", "calculateDiscount: month finalResult " + finalResult);


        } catch (NumberFormatException e) {
            // Any failure is logged and leaves the result at 0.
            Log.d("subsdbgd", "calculateDiscount: NumberFormatException " + e.getMessage());
        } catch (Exception e) {
            Log.d("subsdbgd", "calculateDiscount: Exception" + e.getMessage());
        }
        return finalResult;
    }

    // Percent saved by the longer plan compared with paying the weekly price for the same period.
    public static int calculateDiscountPercent(EventsSubscriptionThemActivity activity, String weekValue, String annuallyValue,
                                               String anuallyCondition) {
        int finalResult = 0;
        try {
            Log.d("subsdbgdp", "week : " + weekValue + ", anually : " + annuallyValue);
            int weekendIndex = weekValue.indexOf(".");
            // The weekly price is cut to whole units the same way as in convertToMonths: "$4.99"
            // becomes 4.
            String weekNumber = weekValue.substring(0, weekendIndex);
            weekNumber = weekNumber.replaceAll("[^0-9]", "");
            int weekNumberInt = Integer.parseInt(weekNumber);
            int weekToAnnually = 0;

            // Scales the weekly price to the longer period: 52 weeks for "y", 4 for "m"; any other
            // condition leaves 0, so the division below throws ArithmeticException and the method
            // returns 0.
            if (anuallyCondition.equals("y")) {
                weekToAnnually = weekNumberInt * 52;
            } else if (anuallyCondition.equals("m")) {
                weekToAnnually = weekNumberInt * 4;
            }

            int enddIndex = annuallyValue.indexOf(".");
            String annuallyNumber = annuallyValue.substring(0, enddIndex);
            annuallyNumber = annuallyNumber.replaceAll("[^0-9]", "");
            int annuallyInt = Integer.parseInt(annuallyNumber);
             // Example: week "$4.99", year "$99.99", "y" gives 208 and (208 - 99) * 100 / 208 =
             // 52; with "m" and month "$9.99", 16 and (16 - 9) * 100 / 16 = 43. A longer plan
             // dearer than the weekly total gives a negative percent.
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
    public final void onBackPressed() {
        // On first launch back is swallowed, since super is not called, so only the close button
        // leaves; otherwise goToNextScreen finishes the activity.
        if (!CustomSplashActivity.isFirstLaunch) {
            goToNextScreen();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
