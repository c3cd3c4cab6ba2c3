/*
 * Receives Play Billing callbacks for ActivitySubscriptionRemoveAds and writes the results
 * straight into that activity's public fields. A product details response replaces the activity's
 * product list. Each product is then matched by id against three string resources, and the
 * formatted price of its first offer's first pricing phase is stored on the activity together with
 * the product's list position. A Runnable is then posted to the UI thread to redraw the prices.
 * Purchase updates and purchase queries both end in activity.verifyPurchase, with different
 * filters.
 */
package app.subscription;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.calrelia.stylishkeyboard.R;
import com.calrelia.stylishkeyboard.subscrption.ActivitySubscriptionRemoveAds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import t.z_2;

public final class ActivityBillingListener implements PurchasesUpdatedListener, ProductDetailsResponseListener, PurchasesResponseListener {
    public final ActivitySubscriptionRemoveAds activity;
    public ActivityBillingListener(ActivitySubscriptionRemoveAds activity) {
        this.activity = activity;
    }
    /**
     * The index stored per product is its position in prodDetailsList, which after the clear and
     * addAll equals its position in activity.productDetailsList. Example: products arriving as
     * [yearly, weekly, monthly] give weeklyPriceIndex 0 and selectedPlanIndex 0, monthlyPriceIndex
     * 1 and yearlyPriceIndex 2.
     */
    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List prodDetailsList) {
        ActivitySubscriptionRemoveAds activity = this.activity;
        // prodDetailsList must be non-null, since its size is read here before any check.
        Log.i("billinglog", " billingResult = " + billingResult + "  prodDetailsList = " + prodDetailsList.size());
        // An empty response leaves productDetailsList and every stored price and index as they
        // were.
        if (!prodDetailsList.isEmpty()) {
            // Clearing before addAll replaces the list rather than appending, so repeated
            // responses do not pile up duplicates.
            activity.productDetailsList.clear();
            activity.productDetailsList.addAll(prodDetailsList);
            for (int i = 0; i < prodDetailsList.size(); i++) {
                Log.i("billinglog", " prodDetailsList.get(i).getSubscriptionOfferDetails() = " + ((ProductDetails) prodDetailsList.get(i)).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice() + "  getSubscriptionOfferDetails = " + ((ProductDetails) prodDetailsList.get(i)).getProductId());
                StringBuilder sb;
                String price;
                // Matching is exact, case-sensitive equality against the product id resources; the
                // one-month id fills selectedPlanPrice and yearlyPriceIndex.
                if (((ProductDetails) prodDetailsList.get(i)).getProductId().equals(activity.getString(R.string.one_month_product_id))) {
                    Log.i("billinglog", "enter in  one_month_product_id above = " + activity.selectedPlanPrice);
                    if (((ProductDetails) prodDetailsList.get(i)).getSubscriptionOfferDetails().get(0) != null) {
                        String countryOfPrice = ((ProductDetails) prodDetailsList.get(i)).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode();
                        Log.i("billinglog", "country code = " + countryOfPrice);
                        activity.selectedPlanPrice = ((ProductDetails) prodDetailsList.get(i)).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                        // PlanPriceUpdater with 0 redraws the plan1 views; it reads the activity's
                        // fields at the moment it runs, so whether its discount badge appears
                        // depends on whether selectedPlanName has been filled by then.
                        activity.runOnUiThread(new PlanPriceUpdater(activity, countryOfPrice, 0));
                    }
                    activity.yearlyPriceIndex = i;
                    sb = new StringBuilder("end in  one_month_product_id= ");
                    price = activity.selectedPlanPrice;
                } else if (((ProductDetails) prodDetailsList.get(i)).getProductId().equals(activity.getString(R.string.one_week_product_id))) {
                    // The one-week id fills selectedPlanName and monthlyPriceIndex; no currency
                    // code is read in this branch.
                    Log.i("billinglog", "enter in  one_week_product_id above = " + activity.selectedPlanName);
                    if (((ProductDetails) prodDetailsList.get(i)).getSubscriptionOfferDetails().get(0) != null) {
                        activity.selectedPlanName = ((ProductDetails) prodDetailsList.get(i)).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                        activity.runOnUiThread(new z_2(activity, 10));
                    }
                    activity.monthlyPriceIndex = i;
                    sb = new StringBuilder("end in  one_week_product_id= ");
                    price = activity.selectedPlanName;
                } else if (((ProductDetails) prodDetailsList.get(i)).getProductId().equals(activity.getString(R.string.one_year_product_id))) {
                    // The one-year id fills selectedPlanCurrency, weeklyPriceIndex and
                    // selectedPlanIndex, so after each response the selection points at the yearly
                    // product until a plan is clicked.
                    if (((ProductDetails) prodDetailsList.get(i)).getSubscriptionOfferDetails().get(0) != null) {
                        String countryOfPrice2 = ((ProductDetails) prodDetailsList.get(i)).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode();
                        Log.i("billinglog", "country code = " + countryOfPrice2);
                        activity.selectedPlanCurrency = ((ProductDetails) prodDetailsList.get(i)).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                        activity.runOnUiThread(new PlanPriceUpdater(activity, countryOfPrice2, 1));
                    }
                    activity.weeklyPriceIndex = i;
                    activity.selectedPlanIndex = i;
                    sb = new StringBuilder("enter in  one_week_product_id= ");
                    price = activity.selectedPlanName;
                } else {
                    // Unmatched ids skip the trailing log line but stay in productDetailsList.
                    continue;
                }
                Log.i("billinglog", sb.append(price).toString());
            }
            Log.i("billinglog", "enter in  productDetailsList= " + activity.productDetailsList.size());
        }
    }
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        ActivitySubscriptionRemoveAds activity = this.activity;
        // Purchases are verified only when the response code is 0 and the list is non-null.
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            // Every purchase in the list goes to verifyPurchase in order, whatever its purchase
            // state; a state filter applies only in onQueryPurchasesResponse.
            Iterator<Purchase> it = purchases.iterator();
            while (it.hasNext()) {
                activity.verifyPurchase(it.next());
            }
        }
    }
    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        ActivitySubscriptionRemoveAds activity = this.activity;
        // Any non-zero response code drops the whole list without verifying anything.
        if (billingResult.getResponseCode() == 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                // A purchase whose JSON has no acknowledged key counts as acknowledged and is
                // skipped. Only a purchased state (1) with acknowledged false is verified.
                if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
                    activity.verifyPurchase(purchase);
                }
            }
        }
    }
}
