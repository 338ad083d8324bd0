// Stand-in for com.android.billingclient.api.BillingClient (Play Billing; no store here, so the
// app's billing goes to this stand-in, which answers unpaid): it connects, returns details for
// the SKUs asked for, lists no purchase and cannot buy (a purchase flow answers
// BILLING_UNAVAILABLE). Only a test may add an owned purchase, with addPurchaseForTestOnly.
// Listeners are called on the main looper, as by the library.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public abstract class BillingClient {

    @Retention(RetentionPolicy.SOURCE)
    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** Purchases a test has added; the app itself can add none. */
    private static final List<Purchase> testPurchases = new ArrayList<>();

    /**
     * The context is ignored in this stub, while the Play Billing builder keeps it to bind to the
     * Play Store service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** For tests only: the account now owns this in-app purchase. */
    public static void addPurchaseForTestOnly(Purchase purchase) {
        synchronized (testPurchases) {
            testPurchases.add(purchase);
        }
    }

    /** For tests only: the account owns nothing again. */
    public static void clearPurchasesForTestOnly() {
        synchronized (testPurchases) {
            testPurchases.clear();
        }
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    public abstract Purchase.PurchasesResult queryPurchases(String skuType);

    public abstract void consumeAsync(ConsumeParams consumeParams, ConsumeResponseListener listener);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * This stub builds without enablePendingPurchases having been called, whereas Play
         * Billing's build throws when pending purchases were not enabled.
         */
        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new NoStoreBillingClient();
        }
    }

    /** The stand-in's client: no store behind it. */
    private static final class NoStoreBillingClient extends BillingClient {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private volatile boolean ready;

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            // Setup always succeeds here with OK and binds no service; the real client can report
            // failures such as BILLING_UNAVAILABLE.
            ready = true;
            mainHandler.post(() -> listener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, "")));
        }

        @Override
        public void endConnection() {
            ready = false;
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            if (!ready) {
                return BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
            }
            // A connected client never opens a purchase screen in this stub; it returns
            // BILLING_UNAVAILABLE where Play Billing would launch the flow.
            return BillingResult.of(BillingResponseCode.BILLING_UNAVAILABLE, "No store here: nothing can be bought");
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
            if (!ready) {
                mainHandler.post(() -> listener.onSkuDetailsResponse(
                        BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"), null));
                return;
            }
            List<SkuDetails> details = new ArrayList<>();
            if (params.getSkusList() != null) {
                for (String sku : params.getSkusList()) {
                    // Every SKU asked for gets details, existing or not, while the real query
                    // returns only products the store knows.
                    details.add(new SkuDetails(sku, params.getSkuType()));
                }
            }
            mainHandler.post(() -> listener.onSkuDetailsResponse(BillingResult.of(BillingResponseCode.OK, ""), details));
        }

        @Override
        public Purchase.PurchasesResult queryPurchases(String skuType) {
            if (!ready) {
                return new Purchase.PurchasesResult(BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"), null);
            }
            List<Purchase> owned = new ArrayList<>();
            // Only purchases added by a test are listed, and only for INAPP; subscriptions always
            // come back empty, unlike the store's cached purchases.
            if (SkuType.INAPP.equals(skuType)) {
                synchronized (testPurchases) {
                    owned.addAll(testPurchases);
                }
            }
            return new Purchase.PurchasesResult(BillingResult.of(BillingResponseCode.OK, ""), owned);
        }

        @Override
        public void consumeAsync(ConsumeParams consumeParams, ConsumeResponseListener listener) {
            Purchase purchase = ready ? findPurchase(consumeParams.getPurchaseToken()) : null;
            if (purchase != null) {
                synchronized (testPurchases) {
                    testPurchases.remove(purchase);
                }
            }
            BillingResult result = ownedResult(purchase);
            mainHandler.post(() -> listener.onConsumeResponse(result, consumeParams.getPurchaseToken()));
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            Purchase purchase = ready ? findPurchase(params.getPurchaseToken()) : null;
            if (purchase != null) {
                purchase.markAcknowledged();
            }
            BillingResult result = ownedResult(purchase);
            mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
        }

        private BillingResult ownedResult(Purchase purchase) {
            if (!ready) {
                return BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
            }
            return purchase != null ? BillingResult.of(BillingResponseCode.OK, "")
                    : BillingResult.of(BillingResponseCode.ITEM_NOT_OWNED, "No such purchase");
        }

        private static Purchase findPurchase(String purchaseToken) {
            synchronized (testPurchases) {
                for (Purchase purchase : testPurchases) {
                    if (purchase.getPurchaseToken() != null && purchase.getPurchaseToken().equals(purchaseToken)) {
                        return purchase;
                    }
                }
            }
            return null;
        }
    }
}
