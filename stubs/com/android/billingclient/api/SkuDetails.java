// Stand-in for Google Play Billing 5.x SkuDetails (the older product query): a product of the local
// store (LocalPlayStore).
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() { return sku; }

    public String getType() { return type; }
}
