/*
 * Receives three Play Billing callbacks for the subscription screen and pushes their results into
 * public fields of SubscriptionCoolFontsThemActivity. The two purchase callbacks hand purchases to
 * the activity's verifySubscriptionPurchase. The product-details callback copies the fetched
 * products into the activity's list, records each plan's position in that list and its formatted
 * price, and posts UI runnables that render the prices. The handler keeps no state of its own:
 * every result lives on the shared activity instance, whose plan indexes are later copied into
 * selectedPlanIndex by PlanTabClickListener.
 */
package app.subscription;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.calrelia.stylishkeyboard.R;
import com.calrelia.stylishkeyboard.subscrption.SubscriptionCoolFontsThemActivity;

import java.util.List;

import app.tasks.ActivityTaskRunnable;

public final class BillingResponseHandler implements PurchasesUpdatedListener, ProductDetailsResponseListener, PurchasesResponseListener {
    /**
     * Target activity; every callback writes into its public fields and calls its methods instead
     * of returning results.
     */
    public final SubscriptionCoolFontsThemActivity activity;

    public BillingResponseHandler(SubscriptionCoolFontsThemActivity activity) {
        this.activity = activity;
    }

    /**
     * Callback when purchases are updated.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        // Unused variable
        int newValue = SubscriptionCoolFontsThemActivity.DEFAULT_VALUE;
        SubscriptionCoolFontsThemActivity activity = this.activity;

        // Process purchases if billing result is successful
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            // Reached only when the response code is 0, the library's OK code, and the list is
            // non-null. Every purchase in the update is passed on, acknowledged or not, unlike the
            // query callback below, which filters.
            for (Purchase purchase : (List<Purchase>) purchases) {
                // Verify each subscription purchase
                activity.verifySubscriptionPurchase(purchase);
            }
        }
    }

    /**
     * Callback when product details are fetched.
     */
    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List productDetailsList) {
        // Unused variable
        int newValue = SubscriptionCoolFontsThemActivity.DEFAULT_VALUE;
        SubscriptionCoolFontsThemActivity activity = this.activity;

        // Log billing result and product details list size
        Log.i("SubscriptionLog", " billingResult = " + billingResult + "  prodDetailsList = " + productDetailsList.size());

        // Handle product details response
        if (!productDetailsList.isEmpty()) {
            // An empty list leaves the activity's stored products, labels and indexes untouched.
            // Otherwise the stored list is replaced entirely, so the positions recorded below as
            // indexOne, indexTwo and indexThree match positions in activity.productDetailsList.
            activity.productDetailsList.clear();
            activity.productDetailsList.addAll(productDetailsList);

            // Each product is matched by ID against three string resources. A product matching
            // none stays in the list but gets no label or index. If two products share an ID, the
            // later one overwrites the earlier one's label and index.
            for (int i = 0; i < productDetailsList.size(); i++) {
                // Log details of each product
                Log.i("SubscriptionLog", " prodDetailsList.get(i).getSubscriptionOfferDetails() = "
                        + ((ProductDetails) productDetailsList.get(i)).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice() + "  getSubscriptionOfferDetails = "
                        + ((ProductDetails) productDetailsList.get(i)).getProductId());

                // Update UI based on product's subscription offer details
                if (((ProductDetails) productDetailsList.get(i)).getProductId().equals(activity.getString(R.string.one_week_product_id))) {
                    // For the weekly plan, the first pricing phase of the first offer becomes
                    // labelOne, which MonthlyPriceUpdater later uses as the base of the monthly
                    // discount. The screen update is handed to ActivityTaskRunnable with the code
                    // 13.
                    Log.i("SubscriptionLog", "enter in  one_week_product_id above = " + activity.labelOne);
                    if (((ProductDetails) productDetailsList.get(i)).getSubscriptionOfferDetails().get(0) != null) {
                        activity.labelOne = ((ProductDetails) productDetailsList.get(i)).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                        activity.runOnUiThread(new ActivityTaskRunnable(activity, 13));
                    }
                    // The index is recorded even when the first offer is null, so the plan can
                    // still be selected without a price label.
                    activity.indexOne = i;
                    Log.i("SubscriptionLog", new StringBuilder("end in  one_week_product_id= ").append(activity.labelOne).toString());
                } else if (((ProductDetails) productDetailsList.get(i)).getProductId().equals(activity.getString(R.string.one_month_product_id))) {
                    Log.i("SubscriptionLog", "enter in  one_month_product_id above = " + activity.labelTwo);
                    if (((ProductDetails) productDetailsList.get(i)).getSubscriptionOfferDetails().get(0) != null) {
                        List<ProductDetails.PricingPhase> pricingPhases = ((ProductDetails) productDetailsList.get(i)).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList();
                        // getPriceCurrencyCode gives an ISO 4217 code such as "EUR", which
                        // MonthlyPriceUpdater prefixes to the per-week figure.
                        String countryCode = pricingPhases.get(0).getPriceCurrencyCode();
                        Log.i("SubscriptionLog", "country code = " + countryCode);
                        activity.labelTwo = pricingPhases.get(0).getFormattedPrice();
                        // Index 0 makes MonthlyPriceUpdater fill the monthly views. The runnable
                        // reads labelOne and labelTwo only when it runs on the UI thread, so the
                        // discount text appears only if the weekly label is non-empty by then.
                        activity.runOnUiThread(new MonthlyPriceUpdater(activity, countryCode, 0));
                    }
                    activity.indexTwo = i;
                    Log.i("SubscriptionLog", new StringBuilder("end in  one_month_product_id= ").append(activity.labelTwo).toString());
                } else if (((ProductDetails) productDetailsList.get(i)).getProductId().equals(activity.getString(R.string.one_year_product_id))) {
                    if (((ProductDetails) productDetailsList.get(i)).getSubscriptionOfferDetails().get(0) != null) {
                        List<ProductDetails.PricingPhase> pricingPhases = ((ProductDetails) productDetailsList.get(i)).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList();
                        String countryCode = pricingPhases.get(0).getPriceCurrencyCode();
                        Log.i("SubscriptionLog", "country code = " + countryCode);
                        activity.labelThree = pricingPhases.get(0).getFormattedPrice();
                        // Index 1, like any non-zero value, sends MonthlyPriceUpdater to its
                        // yearly branch, which compares labelThree against labelTwo.
                        activity.runOnUiThread(new MonthlyPriceUpdater(activity, countryCode, 1));
                    }
                    activity.indexThree = i;
                    // Only the yearly match sets selectedPlanIndex, so once details arrive the
                    // yearly product is the preselected plan until a tab click changes it. If no
                    // yearly product is returned, the selection keeps its earlier value.
                    activity.selectedPlanIndex = i;
                    Log.i("SubscriptionLog", new StringBuilder("enter in  one_week_product_id= ").append(activity.labelOne).toString());
                }
            }

            // Log size of product details list
            Log.i("SubscriptionLog", "enter in  productDetailsList= " + activity.productDetailsList.size());
        }
    }

    /**
     * Callback when purchases query is completed.
     */
    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        // Unused variable
        int newValue = SubscriptionCoolFontsThemActivity.DEFAULT_VALUE;
        SubscriptionCoolFontsThemActivity activity = this.activity;

        // Verify non-acknowledged purchases
        if (billingResult.getResponseCode() == 0) {
            // Only the OK code 0 is processed. Within it, a purchase is verified only when its
            // state is 1 (PURCHASED) and it is not yet acknowledged, so acknowledged purchases and
            // purchases in any other state are skipped.
            for (Purchase purchase : (List<Purchase>) purchases) {
                if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
                    activity.verifySubscriptionPurchase(purchase);
                }
            }
        }
    }
}
