// Stand-in for Google Play Billing 5.x PurchasesUpdatedListener: purchase results of launchBillingFlow.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
