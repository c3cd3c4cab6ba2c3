/*
 * Handles Play Billing callbacks for EventsSubscriptionThemActivity by writing into that
 * activity's public fields. On a product details response it replaces productList and matches each
 * product id against the weekly, monthly and yearly string resources. For each match it stores the
 * formatted price of the first offer's first pricing phase and the product's list position, then
 * posts one UI-thread update. New purchases and queried purchases are both sent to
 * activity.verifyPurchase, with a state filter only on the query path.
 */
package app.subscription;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.calrelia.stylishkeyboard.R;
import com.calrelia.stylishkeyboard.subscrption.EventsSubscriptionThemActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import t.z_2;

public final class EventsBillingListener implements PurchasesUpdatedListener, ProductDetailsResponseListener, PurchasesResponseListener {
    public final EventsSubscriptionThemActivity activity;
    public EventsBillingListener(EventsSubscriptionThemActivity activity) {
        this.activity = activity;
    }
    /**
     * Stored indexes are positions in prodDetailsList, equal to positions in productList once it
     * is refilled. For a response ordered [monthly, yearly, weekly], monthPlanIndex is 0,
     * yearPlanIndex and selectedIndex are 1, and weekPlanIndex is 2.
     */
    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List prodDetailsList) {
        EventsSubscriptionThemActivity activity = this.activity;
        Log.i("billinglog", " billingResult = " + billingResult + "  prodDetailsList = " + prodDetailsList.size());
        // With no products nothing is cleared, so earlier prices, indexes and productList survive.
        if (prodDetailsList.size() > 0) {
            // Clear then addAll makes productList mirror only the latest response.
            activity.productList.clear();
            activity.productList.addAll(prodDetailsList);
            for (int i = 0; i < prodDetailsList.size(); i++) {
                Log.i("billinglog", " prodDetailsList.get(i).getSubscriptionOfferDetails() = " + ((ProductDetails) prodDetailsList.get(i)).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice() + "  getSubscriptionOfferDetails = " + ((ProductDetails) prodDetailsList.get(i)).getProductId());
                StringBuilder sb;
                String price;
                // The weekly branch stores weekPriceValue, which EventsPriceUpdater later reads as
                // the base for the monthly discount.
                if (((ProductDetails) prodDetailsList.get(i)).getProductId().equals(activity.getString(R.string.one_week_product_id))) {
                    Log.i("billinglog", "enter in  one_week_product_id above = " + activity.weekPriceValue);
                    if (((ProductDetails) prodDetailsList.get(i)).getSubscriptionOfferDetails().get(0) != null) {
                        // Only the first offer and its first pricing phase are read; other offers
                        // and phases of the product never affect the stored price.
                        activity.weekPriceValue = ((ProductDetails) prodDetailsList.get(i)).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                        activity.runOnUiThread(new z_2(activity, 11));
                    }
                    activity.weekPlanIndex = i;
                    sb = new StringBuilder("end in  one_week_product_id= ");
                    price = activity.weekPriceValue;
                } else if (((ProductDetails) prodDetailsList.get(i)).getProductId().equals(activity.getString(R.string.one_month_product_id))) {
                    Log.i("billinglog", "enter in  one_month_product_id above = " + activity.monthPriceValue);
                    if (((ProductDetails) prodDetailsList.get(i)).getSubscriptionOfferDetails().get(0) != null) {
                        String countryOfPrice = ((ProductDetails) prodDetailsList.get(i)).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode();
                        Log.i("billinglog", "country code = " + countryOfPrice);
                        activity.monthPriceValue = ((ProductDetails) prodDetailsList.get(i)).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                        // EventsPriceUpdater case 0 redraws the monthly texts; because it reads
                        // fields when it runs, a weekly price not yet stored leaves the discount
                        // text unchanged.
                        activity.runOnUiThread(new EventsPriceUpdater(activity, countryOfPrice, 0));
                    }
                    activity.monthPlanIndex = i;
                    sb = new StringBuilder("end in  one_month_product_id= ");
                    price = activity.monthPriceValue;
                } else if (((ProductDetails) prodDetailsList.get(i)).getProductId().equals(activity.getString(R.string.one_year_product_id))) {
                    // The yearly branch also sets selectedIndex, so the yearly product is selected
                    // after each response until a plan is clicked.
                    if (((ProductDetails) prodDetailsList.get(i)).getSubscriptionOfferDetails().get(0) != null) {
                        String countryOfPrice2 = ((ProductDetails) prodDetailsList.get(i)).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode();
                        Log.i("billinglog", "country code = " + countryOfPrice2);
                        activity.yearPriceValue = ((ProductDetails) prodDetailsList.get(i)).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                        // The updater's non-zero branch redraws the yearly texts, using
                        // monthPriceValue as the discount base.
                        activity.runOnUiThread(new EventsPriceUpdater(activity, countryOfPrice2, 1));
                    }
                    activity.yearPlanIndex = i;
                    activity.selectedIndex = i;
                    sb = new StringBuilder("enter in  one_week_product_id= ");
                    price = activity.weekPriceValue;
                } else {
                    // Ids matching none of the three are skipped here but remain in productList.
                    continue;
                }
                Log.i("billinglog", sb.append(price).toString());
            }
            Log.i("billinglog", "enter in  productDetailsList= " + activity.productList.size());
        }
    }
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        EventsSubscriptionThemActivity activity = this.activity;
        // Purchases are passed on only when the response code is 0 and the list is non-null.
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            // Each purchase goes to verifyPurchase in list order regardless of its state; only the
            // query callback filters by state.
            Iterator<Purchase> it = purchases.iterator();
            while (it.hasNext()) {
                activity.verifyPurchase(it.next());
            }
        }
    }
    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        EventsSubscriptionThemActivity activity = this.activity;
        // A non-zero response code discards the queried list unread.
        if (billingResult.getResponseCode() == 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                // A purchase whose JSON has no acknowledged key is treated as acknowledged and
                // skipped. Only a purchased state (1) with acknowledged false is verified.
                if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
                    activity.verifyPurchase(purchase);
                }
            }
        }
    }
}
