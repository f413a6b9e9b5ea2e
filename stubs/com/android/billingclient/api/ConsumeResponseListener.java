// Stand-in for Google Play Billing 5.x ConsumeResponseListener: the result of consumeAsync.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
