// Stand-in for Play Billing's PurchasesUpdatedListener (the served one needs the Play Store).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
