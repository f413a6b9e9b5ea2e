// Stand-in for Google Play Billing 5.x ProductDetails: a product of the local store (LocalPlayStore);
// a subscription has one offer.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetails {
    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final List<String> offerTags;

        SubscriptionOfferDetails(String offerToken, List<String> offerTags) {
            this.offerToken = offerToken;
            this.offerTags = offerTags;
        }

        public String getOfferToken() { return offerToken; }

        public List<String> getOfferTags() { return offerTags; }
    }

    private final String productId;
    private final String productType;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
        // A subscription gets exactly one offer built from its id, not offers configured in the
        // Play Console. This stub has no prices or titles.
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            subscriptionOfferDetails = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            tags.add(productId);
            subscriptionOfferDetails.add(new SubscriptionOfferDetails("offer-" + productId, tags));
        } else {
            subscriptionOfferDetails = null;
        }
    }

    public String getProductId() { return productId; }

    public String getProductType() { return productType; }

    /** null for one-time products. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() { return subscriptionOfferDetails; }
}
