// Stand-in for Play Billing's BillingClient (the served one needs the Play Store). It connects at once and
// answers from the product list held in products.json beside this file (stubs/), and it answers
// unpaid: no purchase exists and a purchase flow ends with USER_CANCELED, unless a test's own call
// sets a purchase with setTestPurchase. Answers come on the main looper, as the real client's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int ITEM_NOT_OWNED = 8;

    /** The store's product list; a test may point it at another file. */
    public static File productListFile = new File("stubs/com/android/billingclient/api/products.json");
    private static Purchase testPurchase;

    /** Test hook: the purchase the store holds and a purchase flow ends with; null for none. */
    public static void setTestPurchase(Purchase purchase) {
        testPurchase = purchase;
    }

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        handler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(OK, "")));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        try {
            JSONArray products = new JSONArray(new String(Files.readAllBytes(productListFile.toPath()), StandardCharsets.UTF_8));
            for (QueryProductDetailsParams.Product wanted : params.productList) {
                for (int i = 0; i < products.length(); i++) {
                    ProductDetails details = new ProductDetails(products.getJSONObject(i));
                    if (details.getProductId().equals(wanted.productId) && details.productType.equals(wanted.productType)) {
                        found.add(details);
                    }
                }
            }
        } catch (Exception e) {
            found.clear();
        }
        handler.post(() -> responseListener.onProductDetailsResponse(new BillingResult(OK, ""), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> owned = testPurchase == null ? new ArrayList<>() : Collections.singletonList(testPurchase);
        handler.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(OK, ""), owned));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase purchase = testPurchase;
        if (purchase == null) {
            handler.post(() -> listener.onPurchasesUpdated(new BillingResult(USER_CANCELED, "User canceled"), null));
        } else {
            handler.post(() -> listener.onPurchasesUpdated(new BillingResult(OK, ""), Collections.singletonList(purchase)));
        }
        return new BillingResult(OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        Purchase purchase = testPurchase;
        BillingResult result;
        if (purchase != null && purchase.getPurchaseToken().equals(params.purchaseToken)) {
            try {
                purchase.json.put("acknowledged", true);
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
            result = new BillingResult(OK, "");
        } else {
            result = new BillingResult(ITEM_NOT_OWNED, "Item not owned");
        }
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(result));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
