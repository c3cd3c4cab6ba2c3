// Stand-in for Play Billing's ProductDetailsResponseListener (the served one needs the Play Store).
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
