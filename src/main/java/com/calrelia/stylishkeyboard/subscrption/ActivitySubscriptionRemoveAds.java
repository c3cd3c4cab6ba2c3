/*
 * Runs a subscription purchase screen. onCreate binds three plan layouts, the continue and close
 * views and the terms and privacy links, builds a BillingClient whose purchase updates go to
 * ActivityBillingListener, starts the connection, animates the continue button and fills an
 * auto-scrolling feature carousel. Continue launches a billing flow for the product at
 * selectedPlanIndex in productDetailsList; every resume queries existing subscriptions;
 * verifyPurchase acknowledges a purchase. Close and back both go through navigateAfterSplash. Two
 * static helpers turn price strings into per-period figures and discount percentages.
 */
package com.calrelia.stylishkeyboard.subscrption;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.fonts.ui.Utils;

import prefs.SharedPrefsData;

import app.ads.InterstitialAdManager;

import app.subscription.ActivityBillingListener;
import app.subscription.PlanClickListener;

import animation.ButtonAnimator;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.calrelia.themesManagmenet.CustomSplashActivity;
import com.calrelia.themesManagmenet.MainActivity;
import com.calrelia.themesManagmenet.frontier.infinitescrollrecyclerview.view.InfiniteAutoScrollRecyclerView;
import com.calrelia.updatedKeyboardView.keypad_activity.app_language.AppLanguagesActivity;

import app.reflect.AnalyticsLogger;
import app.reflect.MultiCallback;

import model.FeatureItem;

import scroll.InfiniteAutoScrollAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActivitySubscriptionRemoveAds extends Activity implements View.OnClickListener {
    /**
     * Fallback that both price helpers return when a price string can't be parsed.
     */
    private static final int DEFAULT_DISCOUNT = 0;
    public BillingClient billingClient;
    public Button btnContinue;
    public TextView plan1Title, plan1Subtitle, plan1Price, plan1Badge;
    public TextView plan2Title, plan2Subtitle, plan2Price, plan2Badge;
    public TextView plan3Title, plan3Subtitle, plan3Price, plan3Badge;

    public LinearLayout planOneLayout, planTwoLayout, planThreeLayout;
    public TextView titleText;
    public ImageView closeButton;
    public SharedPrefsData prefsHelper;
    public ButtonAnimator buttonAnimator;
    public InterstitialAdManager subscriptionHelper;
    /**
     * Raw list that starts empty in onCreate; onClick casts its entries to ProductDetails and
     * reads the one at selectedPlanIndex.
     */
    public ArrayList productDetailsList;
    public String selectedPeriodType = "w";
    public String selectedPlanPrice = "";
    public String selectedPlanCurrency = "";
    public String selectedPlanName = "";
    public int monthlyPriceIndex = -1;
    public int yearlyPriceIndex = -1;
    public int weeklyPriceIndex = -1;
    /**
     * Starts at 0, so Continue buys the first product until another plan index is set.
     */
    public int selectedPlanIndex = 0;
    public ArrayList featureLabels;

    /**
     * Set before startConnection so that repeated calls made while a connection is pending are
     * ignored.
     */
    public boolean isConnecting = false;


    /**
     * Skips the call while a connection is pending, when the client is already ready, or once the
     * activity is destroyed. The connection result goes to a MultiCallback with code 4.
     */
    public final void startBillingConnection() {
        if (isConnecting || billingClient.isReady() || isDestroyed()) {
            Log.d("BillingClient", "Connection attempt skipped: already connecting or connected.");
            return;
        }

        isConnecting = true;
        billingClient.startConnection(new MultiCallback(this, 4));
    }

    /**
     * On first launch, the first close goes to AppLanguagesActivity and every later close goes to
     * MainActivity, both through a mandatory interstitial. Outside first launch the screen just
     * finishes.
     */
    public final void navigateAfterSplash() {
        if (CustomSplashActivity.isFirstLaunch) {
            if (prefsHelper.prefs.getBoolean("LangShownAfterSplash", false)) {
                Intent intent = new Intent(this, MainActivity.class);
                subscriptionHelper.showMandatoryInterstitial(intent, prefsHelper.getInterstitialSetting());
            } else {
                Intent intent = new Intent(this, AppLanguagesActivity.class);
                subscriptionHelper.showMandatoryInterstitial(intent, prefsHelper.getInterstitialSetting());
                // commit writes synchronously, so the flag is stored before the method returns and
                // the language screen is not chosen again.
                SharedPreferences.Editor editor = prefsHelper.editor;
                editor.putBoolean("LangShownAfterSplash", true);
                editor.commit();
            }
        } else {
            finish();
        }
    }

    /**
     * Gives all three plan layouts the same background. Plan 3's badge, plan 3's subtitle and plan
     * 2's price get a background tint plus a second text colour; every other label gets the first
     * colour, which is also used as the tint.
     */
    public final void applyThemeColors() {
        planOneLayout.setBackgroundResource(2131231493);
        planTwoLayout.setBackgroundResource(2131231493);
        planThreeLayout.setBackgroundResource(2131231493);

        plan3Badge.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(2131099726)));
        Utils.applyAdsTextColor(this, 2131100814, plan3Badge);
        Utils.applyAdsTextColor(this, 2131099726, plan3Title);
        Utils.applyAdsTextColor(this, 2131099726, plan1Title);
        Utils.applyAdsTextColor(this, 2131099726, plan1Subtitle);

        plan3Subtitle.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(2131099726)));
        Utils.applyAdsTextColor(this, 2131100814, plan3Subtitle);
        Utils.applyAdsTextColor(this, 2131099726, plan3Price);
        Utils.applyAdsTextColor(this, 2131099726, plan2Badge);
        Utils.applyAdsTextColor(this, 2131099726, plan1Badge);

        plan2Price.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(2131099726)));
        Utils.applyAdsTextColor(this, 2131100814, plan2Price);
        Utils.applyAdsTextColor(this, 2131099726, plan2Title);
        Utils.applyAdsTextColor(this, 2131099726, plan1Price);
        Utils.applyAdsTextColor(this, 2131099726, plan2Subtitle);
    }


    /**
     * A null token throws before any billing call. The acknowledgement result goes to an a_2
     * callback with code 22 that keeps the purchase. Play refunds subscriptions that are not
     * acknowledged within three days.
     */
    public final void verifyPurchase(final Purchase purchase) {
        String token = purchase.getPurchaseToken();
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        AcknowledgePurchaseParams verifyPurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();

        AnalyticsLogger.logEvent(ActivitySubscriptionRemoveAds.this,"Subscr_verifySubPurchase","");
        Log.i("iamnibf", "called  verifySubPurchase= ");
        billingClient.acknowledgePurchase(verifyPurchaseParams, new a_2(22, this, purchase));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnContinue) {
            Log.i("iamnibf", " btn3dayFreeTrialSubscription click = " + selectedPlanIndex);
            AnalyticsLogger.logEvent(ActivitySubscriptionRemoveAds.this,"Subscr_BtnCont_Click","ContinueButton");

            // With no product details loaded, the user sees a toast and the screen closes instead
            // of starting a purchase.
            if (productDetailsList != null && productDetailsList.size() > 0) {
                AnalyticsLogger.logEvent(ActivitySubscriptionRemoveAds.this,"Subscr_BtnCont_if","if");

                // selectedPlanIndex must be below the list size. For example, index 2 on a list of
                // two products throws IndexOutOfBoundsException.
                ProductDetails selectedProduct = (ProductDetails) productDetailsList.get(selectedPlanIndex);

                AnalyticsLogger.logEvent(ActivitySubscriptionRemoveAds.this,"Subscr_launchPurchaseFlow","launchPurchaseFlow");

                BillingFlowParams.ProductDetailsParams.Builder detailsFuture = BillingFlowParams.ProductDetailsParams.newBuilder();
                detailsFuture.setProductDetails(selectedProduct);
                // Always uses the first offer. A product with no offers throws IndexOutOfBoundsException.
                String offerToken = selectedProduct.getSubscriptionOfferDetails().get(0).getOfferToken();
                detailsFuture.setOfferToken(offerToken);
                List productDetails = List.of(detailsFuture.build());
                BillingFlowParams.Builder flowFuture = BillingFlowParams.newBuilder();
                flowFuture.setProductDetailsParamsList(new ArrayList<>(productDetails));
                BillingFlowParams launch = flowFuture.build();
                BillingClient billing = this.billingClient;
                // The returned result is not checked. The purchase outcome arrives through the
                // listener given to setListener in onCreate.
                billing.launchBillingFlow(this, launch);

            } else {
                AnalyticsLogger.logEvent(ActivitySubscriptionRemoveAds.this,"Subscr_BtnCont_else","else");

                Toast.makeText(ActivitySubscriptionRemoveAds.this, "Please try later ", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else if (view.getId() == R.id.ivClose) {
            AnalyticsLogger.logEvent(ActivitySubscriptionRemoveAds.this,"Subscr_BtnClose_click","");

            navigateAfterSplash();

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Plan codes 0 to 2 go to the three plan layouts in order, and 3 and 4 go to the terms and
        // privacy texts.
        setContentView(2131558458);
        btnContinue = findViewById(R.id.btnContinue);
        titleText = findViewById(R.id.titleText);
        closeButton = findViewById(R.id.ivClose);

        plan1Price = findViewById(R.id.textPrice1);
        plan1Subtitle = findViewById(R.id.textSubtitle1);
        plan1Badge = findViewById(R.id.textBadgeFrom1);
        plan1Title = findViewById(R.id.textPlanTitle1);

        plan3Badge = findViewById(R.id.textBadgeFrom3);
        plan3Title = findViewById(R.id.textPlanTitle3);
        plan2Title = findViewById(R.id.textPlanTitle2);

        plan3Price = findViewById(R.id.textPrice3);
        plan2Price = findViewById(R.id.textPrice2);
        plan2Subtitle = findViewById(R.id.textSubtitle2);
        plan2Badge = findViewById(R.id.textBadgeFrom2);
        plan3Subtitle = findViewById(R.id.textSubtitle3);

        planOneLayout = findViewById(R.id.plan1Layout);
        planTwoLayout = findViewById(R.id.plan2Layout);
        planThreeLayout = findViewById(R.id.plan3Layout);

        planOneLayout.setOnClickListener(new PlanClickListener(this, 0));
        planTwoLayout.setOnClickListener(new PlanClickListener(this, 1));
        planThreeLayout.setOnClickListener(new PlanClickListener(this, 2));
        btnContinue.setOnClickListener(this);
        titleText.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        prefsHelper = new SharedPrefsData(this);

        findViewById(R.id.termsOfServiceText).setOnClickListener(new PlanClickListener(this,3));
        findViewById(R.id.privacyPolicyText).setOnClickListener(new PlanClickListener(this,4));

        AnalyticsLogger.logEvent(ActivitySubscriptionRemoveAds.this,"Subscr_initlizeBilling","OnCreate");

        featureLabels = new ArrayList<>();
        productDetailsList = new ArrayList<>();
        // The three labels are inserted at explicit positions 0, 1 and 2 of the new list.
        featureLabels.add(0, getString(2131951957));
        featureLabels.add(1, getString(2131951956));
        featureLabels.add(2, getString(2131951958));

        PendingPurchasesParams.Builder pendingPurchasesParams = PendingPurchasesParams.newBuilder();
        pendingPurchasesParams.enableOneTimeProducts();

        ActivityBillingListener subscriptionBillingListener = new ActivityBillingListener(this);
        this.billingClient = BillingClient.newBuilder(this).setListener(subscriptionBillingListener).enablePendingPurchases(pendingPurchasesParams.build()).build();


        // Must follow the client's creation, because startBillingConnection calls isReady on
        // billingClient.
        startBillingConnection();

        buttonAnimator = new ButtonAnimator(ActivitySubscriptionRemoveAds.this);
        // The animator needs its views list before start is called.
        buttonAnimator.views = CollectionsKt.listOf(btnContinue);

        buttonAnimator.start();

        // navigateAfterSplash reads this manager, so close and back clicks depend on it being set
        // here.
        subscriptionHelper = new InterstitialAdManager(ActivitySubscriptionRemoveAds.this, prefsHelper);
        List<FeatureItem> list;
        list = CollectionsKt.listOf(
                new FeatureItem(2131231510, "1000+ free Fonts"),
                new FeatureItem(2131231511, "Stylish keyboard Themes"),
                new FeatureItem(2131231512, "Fancy Mobile Themes"),
                new FeatureItem(2131231509, "Custom DIY Keyboard")
        );

        InfiniteAutoScrollRecyclerView hHeader = findViewById(R.id.hRecycleView);

        // A missing recycler view or adapter throws and is swallowed, so the carousel stays empty
        // instead of crashing the screen.
        try {
            Intrinsics.checkNotNull(hHeader);
            InfiniteAutoScrollAdapter adapter = hHeader.infiniteAutoScrollAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("infiniteAutoScrollAdapter");
                throw null;
            }

            ArrayList items = adapter.items;
            // Clearing first replaces the adapter's items rather than appending to them when the
            // activity is recreated.
            items.clear();
            items.addAll(list);
            adapter.notifyDataSetChanged();

            // Posting defers the scroll helper until the recycler view has been laid out.
            hHeader.post(new androidx.constraintlayout.helper.widget.a_2(hHeader,27));

        } catch (Exception ignored) {
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        BillingClient billing = this.billingClient;
        // Queries "subs" purchases on every resume, including the first, right after the connection
        // starts in onCreate.
        QueryPurchasesParams QueryProductDetailsParams = QueryPurchasesParams.newBuilder().setProductType("subs").build();
        billing.queryPurchasesAsync(QueryProductDetailsParams, new ActivityBillingListener(this));
    }
    /**
     * Takes the whole-number part of a price string (the text before the first ".", digits only)
     * and divides it by 4 for period type "m", otherwise by 52.
     * @param periodString The price string.
     * @return The divided value, or 0 if the string can't be parsed.
     */
    public static int convertPeriodToMonths(ActivitySubscriptionRemoveAds activity ,String periodString , String periodType) {
        // For example, "$199.00" gives "$199", then "199": "m" returns 199 / 4 = 49 and any other
        // type returns 199 / 52 = 3. A string with no "." makes substring throw; the general catch
        // keeps the result at 0.
        int finalResult = DEFAULT_DISCOUNT;
        try {
            String stringOfMonth = periodString.substring(0,periodString.indexOf("."));
            Log.d("iamnibfd", "calculateDiscount: month "+stringOfMonth);
            // Extract the numerical value from the substring
            String numericPart = stringOfMonth.replaceAll("[^0-9]", ""); // Remove non-numeric characters
            Log.d("iamnibfd", "calculateDiscount: month number "+numericPart);

            int month = Integer.parseInt(numericPart);

            if (periodType.equals("m")) {
                finalResult = month / 4;
            }
            else{
                finalResult = month /52;
            }

            Log.d("iamnibfd", "calculateDiscount: month finalResult "+finalResult);
        } catch (NumberFormatException e) {
            Log.d("iamnibfd", "calculateDiscount: NumberFormatException "+e.getMessage());
            return DEFAULT_DISCOUNT;
        }catch (Exception e) {
            Log.d("iamnibfd", "calculateDiscount: Exception"+e.getMessage());
        }
        return finalResult;
    }

    /**
     * Calculate the discount percent of the second price against the first price multiplied
     * by 52 for period type "y" or by 4 for "m", using the whole-number part of each price.
     * @param periodStringWeekly The weekly price string.
     * @param periodStringAnual The price string of the longer plan.
     * @return The integer representing the discount percent, or 0 on failure.
     */
    public static int calculateDiscountPercent(ActivitySubscriptionRemoveAds activity , String periodStringWeekly, String periodStringAnual , String periodType) {
        // Example: weekly "$2.99" and yearly "$49.99" with "y" give 2 × 52 = 104, savings 104 − 49
        // = 55 and 5500 / 104 = 52. A period type other than "y" or "m", or a weekly whole part of
        // 0, divides by zero; the general catch then returns 0.
        int finalResult = DEFAULT_DISCOUNT;
        try {


            // Parse prices
            Log.d("iamnibfdp", "week : "+periodStringWeekly+", anually : "+periodStringAnual);

            String weeklyPriceString = periodStringWeekly.substring(0,periodStringWeekly.indexOf("."));
            String numericPartWeek = weeklyPriceString.replaceAll("[^0-9]", ""); // Remove non-numeric characters
            int weeklyPrice = Integer.parseInt(numericPartWeek);

            // Calculate savings based on weekly prices
            int totalWeeklyCost = 0;
            if (periodType.equals("y")) {
                totalWeeklyCost = weeklyPrice * 52;
            }
            else if (periodType.equals("m")) {
                totalWeeklyCost = weeklyPrice * 4;
            }

            String annualPriceString = periodStringAnual.substring(0,periodStringAnual.indexOf("."));
            String numericPartAnnual = annualPriceString.replaceAll("[^0-9]", ""); // Remove non-numeric characters

            int annualPrice = Integer.parseInt(numericPartAnnual);

            // Savings can be negative. Weekly "$2.99" against monthly "$9.99" gives 8 − 9 = −1,
            // and −100 / 8 = −12, because integer division truncates toward zero.
            int savings = totalWeeklyCost - annualPrice;

            // Calculate discount percent
            finalResult = (savings * 100) / totalWeeklyCost;
            Log.d("iamnibfdp", "calculateDiscount: finalResult "+finalResult);
        } catch (NumberFormatException e) {
            Log.d("iamnibfdp", "calculateDiscount: NumberFormatException "+e.getMessage());
            return DEFAULT_DISCOUNT;
        } catch (IndexOutOfBoundsException e) {
            Log.d("iamnibfdp", "calculateDiscount: Exception"+e.getMessage());
            return DEFAULT_DISCOUNT;
        } catch (Exception e) {
            Log.d("iamnibfdp", "calculateDiscount: Exception"+e.getMessage());
        }
        return finalResult;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public final void onBackPressed() {
        // During first launch, back does nothing and super is not called, so only the close button
        // leaves the screen. Otherwise navigateAfterSplash finishes the activity.
        if (!CustomSplashActivity.isFirstLaunch) {
            navigateAfterSplash();
        }
    }

    @Override
    public final void onDestroy() {
        // The null check covers a destroy that happens before onCreate has assigned the animator;
        // stopping it first ends the animation before teardown.
        ButtonAnimator check = this.buttonAnimator;
        if (check != null) {
            check.stop();
        }
        super.onDestroy();
    }
}
