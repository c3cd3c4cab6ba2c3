// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (the served one needs the Play Store).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
