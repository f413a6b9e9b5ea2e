// Stand-in for Google Play Billing 5.x BillingClient (com.android.billingclient.api). There is no Play
// Store here: the client connects to the local LocalPlayStore, which sells nothing and where every
// purchase flow ends as cancelled (unpaid) unless a test's own call set it up. Results arrive on the
// main thread, as with Play Billing.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    public static final class FeatureType {
        public static final String SUBSCRIPTIONS = "subscriptions";

        private FeatureType() {
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String packageName;
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.packageName = context.getPackageName();
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Only the listener is checked here. Play Billing's build also throws
         * IllegalArgumentException when enablePendingPurchases was not called, and that method
         * does nothing in this stub.
         */
        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(context, listener);
        }
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * ready turns true at once, before the posted OK setup result arrives.
     * onBillingServiceDisconnected is never called, unlike with a real connection to the Play
     * Store.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public BillingResult isFeatureSupported(String feature) {
        if (!ready) return disconnected();
        // Only SUBSCRIPTIONS gets OK, whatever the device; any other feature gets
        // FEATURE_NOT_SUPPORTED.
        return FeatureType.SUBSCRIPTIONS.equals(feature)
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Unknown feature: " + feature);
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        final List<ProductDetails> list = new ArrayList<>();
        if (ready) {
            for (QueryProductDetailsParams.Product p : params.productList) {
                String type = LocalPlayStore.typeOf(p.productId);
                if (type != null && type.equals(p.productType)) list.add(new ProductDetails(p.productId, type));
            }
        }
        final BillingResult r = ready ? result(BillingResponseCode.OK, "") : disconnected();
        main.post(() -> responseListener.onProductDetailsResponse(r, list));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        final List<SkuDetails> list = new ArrayList<>();
        if (ready) {
            for (String sku : params.skus) {
                String type = LocalPlayStore.typeOf(sku);
                if (type != null && type.equals(params.type)) list.add(new SkuDetails(sku, type));
            }
        }
        final BillingResult r = ready ? result(BillingResponseCode.OK, "") : disconnected();
        main.post(() -> responseListener.onSkuDetailsResponse(r, list));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        queryPurchasesAsync(params.productType, responseListener);
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener responseListener) {
        final List<Purchase> list = ready ? LocalPlayStore.purchasesOf(productType) : new ArrayList<>();
        final BillingResult r = ready ? result(BillingResponseCode.OK, "") : disconnected();
        main.post(() -> responseListener.onQueryPurchasesResponse(r, list));
    }

    /** Starts the purchase flow; its outcome reaches the PurchasesUpdatedListener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The activity is ignored and no purchase screen is shown. LocalPlayStore's one-shot
        // approval alone decides the outcome: a completed purchase, or USER_CANCELED with a null
        // list. Either outcome is posted to the listener.
        if (!ready) return disconnected();
        if (params.productId == null || LocalPlayStore.typeOf(params.productId) == null) {
            return result(BillingResponseCode.ITEM_UNAVAILABLE, "Item is not available for purchase.");
        }
        if (LocalPlayStore.owns(params.productId)) {
            return result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned.");
        }
        if (LocalPlayStore.takeApproval()) {
            final List<Purchase> bought = new ArrayList<>();
            bought.add(LocalPlayStore.buy(packageName, params.productId, params.obfuscatedAccountId, params.obfuscatedProfileId));
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), bought));
        } else {
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "User canceled the purchase."), null));
        }
        return result(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        final BillingResult r;
        if (!ready) {
            r = disconnected();
        } else {
            Purchase p = LocalPlayStore.find(params.purchaseToken);
            if (p != null) LocalPlayStore.consume(p);
            r = p != null ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned.");
        }
        main.post(() -> responseListener.onConsumeResponse(r, params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        final BillingResult r;
        if (!ready) {
            r = disconnected();
        } else {
            Purchase p = LocalPlayStore.find(params.purchaseToken);
            if (p != null) p.setAcknowledged();
            r = p != null ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned.");
        }
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(r));
    }
}
