// Part of the Google Play Billing stand-in: the local "store" behind BillingClient. It has no products
// and nobody pays: a purchase flow ends as cancelled by the user. Only a test's own calls change that:
// addProduct puts a product on sale, approveNextPurchase lets the next purchase flow complete.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class LocalPlayStore {
    private static final Map<String, String> products = new LinkedHashMap<>(); // id → type
    private static final List<Purchase> purchases = new ArrayList<>();
    private static final Map<Purchase, String> purchaseTypes = new LinkedHashMap<>();
    private static boolean approveNext;
    private static int orderCounter;

    private LocalPlayStore() {
    }

    /** Test hook: offers a product ("inapp" or "subs") in the store. */
    public static synchronized void addProduct(String productId, String productType) {
        products.put(productId, productType);
    }

    /** Test hook: the next purchase flow is paid. */
    public static synchronized void approveNextPurchase() {
        approveNext = true;
    }

    /** Test hook: an empty store again. */
    public static synchronized void reset() {
        products.clear();
        purchases.clear();
        purchaseTypes.clear();
        approveNext = false;
    }

    static synchronized String typeOf(String productId) {
        return products.get(productId);
    }

    static synchronized boolean takeApproval() {
        boolean approved = approveNext;
        approveNext = false;
        return approved;
    }

    static synchronized boolean owns(String productId) {
        for (Purchase p : purchases) if (p.getSkus().contains(productId)) return true;
        return false;
    }

    static synchronized Purchase buy(String packageName, String productId, String account, String profile) {
        Purchase p = new Purchase("GPA.local-" + (++orderCounter), packageName, productId,
                UUID.randomUUID().toString(), account, profile);
        purchases.add(p);
        purchaseTypes.put(p, products.get(productId));
        return p;
    }

    static synchronized List<Purchase> purchasesOf(String productType) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase p : purchases) if (productType == null || productType.equals(purchaseTypes.get(p))) list.add(p);
        return list;
    }

    static synchronized Purchase find(String purchaseToken) {
        for (Purchase p : purchases) if (p.getPurchaseToken().equals(purchaseToken)) return p;
        return null;
    }

    static synchronized void consume(Purchase p) {
        purchases.remove(p);
        purchaseTypes.remove(p);
    }
}
