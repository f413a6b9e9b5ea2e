// Stand-in for Google Play Billing 5.x BillingFlowParams: what launchBillingFlow buys, and for whom.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class BillingFlowParams {
    final String productId;
    final String obfuscatedAccountId;
    final String obfuscatedProfileId;

    private BillingFlowParams(String productId, String obfuscatedAccountId, String obfuscatedProfileId) {
        this.productId = productId;
        this.obfuscatedAccountId = obfuscatedAccountId;
        this.obfuscatedProfileId = obfuscatedProfileId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private List<ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        private SkuDetails skuDetails;
        private String obfuscatedAccountId;
        private String obfuscatedProfileId;

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            this.productDetailsParamsList = new ArrayList<>(list);
            return this;
        }

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public Builder setObfuscatedAccountId(String id) {
            this.obfuscatedAccountId = id;
            return this;
        }

        public Builder setObfuscatedProfileId(String id) {
            this.obfuscatedProfileId = id;
            return this;
        }

        public BillingFlowParams build() {
            String productId = null;
            // Only the first product's id, or else the SKU, is kept, and offer tokens are dropped.
            // With neither set, the product id is null; Play Billing's build throws
            // IllegalArgumentException instead.
            if (!productDetailsParamsList.isEmpty() && productDetailsParamsList.get(0).productDetails != null) {
                productId = productDetailsParamsList.get(0).productDetails.getProductId();
            } else if (skuDetails != null) {
                productId = skuDetails.getSku();
            }
            return new BillingFlowParams(productId, obfuscatedAccountId, obfuscatedProfileId);
        }
    }

    public static final class ProductDetailsParams {
        final ProductDetails productDetails;
        final String offerToken;

        private ProductDetailsParams(ProductDetails productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            private ProductDetails productDetails;
            private String offerToken;

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            public ProductDetailsParams build() {
                return new ProductDetailsParams(productDetails, offerToken);
            }
        }
    }
}
