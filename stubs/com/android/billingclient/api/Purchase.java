// Stand-in for Google Play Billing 5.x Purchase: a purchase of the local store (LocalPlayStore).
package com.android.billingclient.api;

import java.util.ArrayList;

public class Purchase {
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }

    private String orderId;
    private String packageName;
    private String productId;
    private String purchaseToken;
    private int purchaseState;
    private boolean acknowledged;
    private String obfuscatedAccountId;
    private String obfuscatedProfileId;

    Purchase(String orderId, String packageName, String productId, String purchaseToken,
             String obfuscatedAccountId, String obfuscatedProfileId) {
        this.orderId = orderId;
        this.packageName = packageName;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        // The state is fixed at PURCHASED, so the PENDING state that Play Billing can report never
        // occurs with this stub.
        this.purchaseState = PurchaseState.PURCHASED;
        this.obfuscatedAccountId = obfuscatedAccountId;
        this.obfuscatedProfileId = obfuscatedProfileId;
    }

    public String getOrderId() { return orderId; }

    public String getPackageName() { return packageName; }

    public ArrayList<String> getSkus() {
        ArrayList<String> list = new ArrayList<>();
        list.add(productId);
        return list;
    }

    public String getPurchaseToken() { return purchaseToken; }

    public int getPurchaseState() { return purchaseState; }

    public boolean isAcknowledged() { return acknowledged; }

    void setAcknowledged() { acknowledged = true; }
}
