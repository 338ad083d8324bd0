/*
 * Connects to Google Play Billing and turns its results into the app's purchase and product types.
 * On ON_CREATE, create builds the client with a purchase listener and starts the connection. A
 * successful setup queries owned in-app purchases; a failed setup or a disconnect schedules a
 * reconnect with a doubling delay. Purchases from queries or from update callbacks pass signature
 * validation and are published through the base class's LiveData. SKU queries rebuild the product
 * map, and launchPurchaseFlow, consume and acknowledge act on that map's items. destroy ends the
 * connection on ON_DESTROY.
 */
package net.weltanex.monetization.business.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static java.util.Collections.emptyMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.weltanex.monetization.business.AvailabilityState;
import net.weltanex.monetization.business.InAppType;

import net.weltanex.monetization.business.ProductItem;
import net.weltanex.monetization.business.ProductItemImpl;
import net.weltanex.monetization.business.PurchaseItem;
import net.weltanex.monetization.business.PurchaseItemImpl;

import app.logging.AppLogger;

import net.weltanex.monetization.business.PurchaseValidator;

import net.weltanex.monetization.business.AvailabilityView;

public final class BillingClientLifecycleImpl extends ABillingClientLifecycleImpl {

    /**
     * Base delay for reconnects; the actual wait is this value times 2 to the power retryCount.
     */
    private static final long RECONNECT_TIMER_START_MILLISECONDS = 10000L;

    @NonNull
    private final Context appContext;

    @NonNull
    private final String storePublicKey;

    /**
     * Exponent for the reconnect backoff; it is reset to 1 on each successful setup, so the first
     * retry after a failure waits 20000 ms.
     */
    private int retryCount = 1;

    /**
     * Assigned only in create(); every other method dereferences it, so ON_CREATE must have run
     * before any of them is called.
     */
    private BillingClient billingClient;

    public BillingClientLifecycleImpl(
            @NonNull Context applicationContext,
            @NonNull String storePublicKey
    ) {
        this.appContext = applicationContext;
        this.storePublicKey = storePublicKey;
    }

    // Retries the connection later, doubling the delay after each attempt
    private void scheduleReconnect() {
        // Posts on the main looper, then raises the exponent. With retryCount 1, 2 and 3 the waits
        // are 20000, 40000 and 80000 ms.
        new Handler(Looper.getMainLooper()).postDelayed(BillingClientLifecycleImpl.this::reconnect, RECONNECT_TIMER_START_MILLISECONDS * (long) Math.pow(2, retryCount));
        retryCount++;
    }

    /**
     * Runs from the delayed post and reuses billingClientStateListener, whose callbacks either
     * reset the backoff or schedule the next attempt.
     */
    private void reconnect() {
        if (!billingClient.isReady()) {
            billingClient.startConnection(billingClientStateListener);
        } else {
            scheduleReconnect();
        }
    }

    /**
     * Builds the billing client and starts the connection to Google Play
     * if the client is not ready yet.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create() {
        // Every purchase update from the store, such as the result of a launched purchase flow,
        // goes through handlePurchasesUpdated with this instance.
        billingClient =
                BillingClient.newBuilder(appContext)
                        .setListener((billingResult, list) ->
                                handlePurchasesUpdated(this, billingResult, list)
                        )
                        .enablePendingPurchases()
                        .build();

        // Only starts a connection when the client is not ready; the listener then drives the
        // purchase query and any retries.
        if (!billingClient.isReady()) {
            billingClient.startConnection(billingClientStateListener);
        }
    }

    /***************************************************************************************************************************************** BillingClientStateListener */

    private final BillingClientStateListener billingClientStateListener = new BillingClientStateListener() {
        // An OK setup loads owned purchases and resets the backoff; any other response code
        // schedules a retry with the current delay.
        @Override
        public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
            // This func is Called when the setup completes.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                queryPurchases();
                retryCount = 1; // Retry count reinitialize
            } else scheduleReconnect();
        }

        @Override
        public void onBillingServiceDisconnected() {
            // A dropped connection is retried with the same backoff as a failed setup.
            scheduleReconnect();
        }
    };

    /**
     * Called when the Play Store client library indicates that purchases have changed.
     */
    private static void handlePurchasesUpdated(@NonNull BillingClientLifecycleImpl billingClientLifecycle, @NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        // Only an OK result forwards the list to processPurchases. Cancelled and already-owned
        // results are logged, and any other code gets only the first log line.
        final int billingResultResponseCode = billingResult.getResponseCode();
        final String debugMessage = billingResult.getDebugMessage();
        AppLogger.INSTANCE.log("onPurchasesUpdated: " + billingResultResponseCode + " " + debugMessage);

        switch (billingResultResponseCode) {
            case BillingClient.BillingResponseCode.OK:
                billingClientLifecycle.processPurchases(list);
                break;

            case BillingClient.BillingResponseCode.USER_CANCELED:
                AppLogger.INSTANCE.log("onPurchasesUpdated: User canceled the purchase");
                break;

            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                AppLogger.INSTANCE.log("onPurchasesUpdated: The user already owns this item");
                break;
        }
    }

    /**
     * Verifies the purchase signature with the store public key.
     *
     * @param purchase receipt
     * @return result
     */
    private boolean isPurchaseValid(Purchase purchase) {
        // Checks the purchase's original JSON against its signature with storePublicKey; purchases
        // that fail are left out of everything published in processPurchases.
        return PurchaseValidator.INSTANCE.isValid(storePublicKey, purchase.getOriginalJson(), purchase.getSignature());
    }

    /**
     * Returns the store's response code; launchPurchaseFlow does not use it, so the purchase
     * outcome arrives through the purchase listener instead.
     */
    private int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!billingClient.isReady())
            AppLogger.INSTANCE.log("launchBillingFlow: BillingClient is not ready");

        BillingResult billingResult = billingClient.launchBillingFlow(activity, params);
        return billingResult.getResponseCode();
    }

    /**
     * Handle a result from querying of purchases and report an updated list to the UI/ViewModel.
     */
    private void processPurchases(List<? extends Purchase> purchaseList) {

        // A null list, which the update listener can pass, leaves both purchase LiveData values
        // unchanged.
        if (purchaseList == null) return;

        // Filtering happens before wrapping, so observers only ever see signature-checked
        // PurchaseItemImpl objects; if every purchase fails, an empty list is still published.
        final List<PurchaseItem> validPurchases = purchaseList.stream()
                .filter(this::isPurchaseValid)
                .map(PurchaseItemImpl::new)
                .collect(Collectors.toList());

        // The same list object goes to both the event and the current-purchases LiveData.
        getPurchaseEvents().setValue(validPurchases);
        getPurchases().setValue(validPurchases);
    }

    /***************************************************************************************************************************************** SkuDetailsResponseListener */

    // Receives the results of SKU details queries
    private final SkuDetailsResponseListener skuDetailsResponseListener = (billingResult, list) ->
            handleSkuDetailsResponse(this, billingResult, list);

    /**
     * On OK it replaces the product map, keyed by SKU; if the store returns one SKU twice, the
     * later entry wins. A null list on OK publishes an empty map, so observers still get a value.
     * The listed error codes are only logged, and any unlisted code is ignored.
     */
    private static void handleSkuDetailsResponse(BillingClientLifecycleImpl billingClientLifecycle, BillingResult billingResult, List<SkuDetails> list) {
        // This func is called when SkuDetails are found
        final int billingResultResponseCode = billingResult.getResponseCode();
        final String debugMessage = billingResult.getDebugMessage();
        switch (billingResultResponseCode) {
            case BillingClient.BillingResponseCode.OK:
                AppLogger.INSTANCE.log("onSkuDetailsResponse: " + billingResultResponseCode + " " + debugMessage);
                if (list == null) {
                    AppLogger.INSTANCE.log("onSkuDetailsResponse: null SkuDetails list");
                    billingClientLifecycle.getSkuDetailsMap().setValue(emptyMap());
                } else {
                    // A fresh map per response, so products missing from the latest result
                    // disappear from the published map.
                    final Map<String, ProductItem> newSkuDetailsMap = new HashMap<>();

                    for (SkuDetails skuDetails : list)
                        newSkuDetailsMap.put(skuDetails.getSku(),
                                new ProductItemImpl(
                                        skuDetails.getSku(),
                                        skuDetails,
                                        skuDetails.getPrice(),
                                        skuDetails.getTitle(),
                                        skuDetails.getDescription()
                                )
                        );

                    AppLogger.INSTANCE.log("onSkuDetailsResponse: count " + newSkuDetailsMap.size());
                    billingClientLifecycle.getSkuDetailsMap().setValue(newSkuDetailsMap);
                }
                break;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
            case BillingClient.BillingResponseCode.ERROR:
                AppLogger.INSTANCE.log("onSkuDetailsResponse: " + billingResultResponseCode + " " + debugMessage);
                break;
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
            case BillingClient.BillingResponseCode.USER_CANCELED:
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                AppLogger.INSTANCE.warn("onSkuDetailsResponse: " + billingResultResponseCode + " " + debugMessage);
                break;
        }
    }

    /**
     * In order to make purchases, you need the {@link SkuDetails} for the item or subscription.
     * This is an asynchronous call that will receive a result in {@link #skuDetailsResponseListener}.
     */
    @Override
    public void querySkuDetails(
            @NonNull Activity parentActivity,
            @NonNull InAppType inAppType,
            @NonNull List<String> skuList,
            boolean flag
    ) {

        // When the client is not ready, no query is sent; a connection is started instead, and the
        // caller has to query again once setup completes.
        if (billingClient.isReady()) {
            final SkuDetailsParams params =
                    SkuDetailsParams.newBuilder()
                            .setType(BillingClient.SkuType.INAPP)
                            .setSkusList(skuList)
                            .build();

            billingClient.querySkuDetailsAsync(params, skuDetailsResponseListener);
        } else billingClient.startConnection(billingClientStateListener);
    }

    /***************************************************************************************************************************************** Purchase Flow */

    @Override
    public void launchPurchaseFlow(
            @NonNull Activity mActivity,
            @NonNull InAppType inAppType,
            @NonNull String skuId,
            @Nullable Object skuDetails,
            int requestCode
    ) {
        // skuDetails arrives as a plain Object; only a SkuDetails instance starts the flow, and
        // anything else, including null, does nothing.
        final SkuDetails sku = skuDetails instanceof SkuDetails ? (SkuDetails) skuDetails : null;

        if (sku != null) {
            final BillingFlowParams.Builder billingBuilder = BillingFlowParams.newBuilder().setSkuDetails(sku);
            BillingFlowParams billingFlowParams = billingBuilder.build();
            launchBillingFlow(mActivity, billingFlowParams);
        }
    }

    /***************************************************************************************************************************************** Purchase Flow Cont. */

    @Override
    public boolean onActivityResult(@NonNull Intent data) {
        // Always false; purchase results come through the client's purchase listener, not through
        // an Intent.
        return false;
    }

    @Override
    public void updateAvailability(
            @NonNull Activity parentActivity,
            @NonNull AvailabilityView view,
            boolean flag
    ) {
        // Maps the Play services check to AVAILABLE when it returns SUCCESS and to NOT_AVAILABLE
        // for any other result.
        AvailabilityView.Companion.setAvailability(
                view,
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(parentActivity)
                        == ConnectionResult.SUCCESS
                        ? AvailabilityState.AVAILABLE : AvailabilityState.NOT_AVAILABLE,
                null,
                2,
                null
        );
    }

    @Override
    public void consume(
            @NonNull PurchaseItem purchase,
            @NonNull Function1<? super PurchaseItem, Unit> onSuccess
    ) {
        // Consumes by purchase token; onSuccess runs only on an OK response, and every other
        // outcome is only logged.
        final ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();

        billingClient.consumeAsync(consumeParams, (billingResult, purchaseToken) -> {
            final int billingResultResponseCode = billingResult.getResponseCode();
            final String debugMessage = billingResult.getDebugMessage();
            AppLogger.INSTANCE.log("consumeAsync: " + billingResultResponseCode + " " + debugMessage);

            if (billingResultResponseCode == BillingClient.BillingResponseCode.OK)
                onSuccess.invoke(purchase);
        });
    }

    /***************************************************************************************************************************************** Purchase Workflow */

    /**
     * Queries the in-app purchases the user owns and processes them.
     */
    public void queryPurchases() {
        // Queries synchronously and processes the result at once, so the purchase LiveData values
        // are updated before this returns.
        if (!billingClient.isReady())
            AppLogger.INSTANCE.log("queryPurchases: BillingClient is not ready");

        final Purchase.PurchasesResult purchaseResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        processPurchases(purchaseResult.getPurchasesList());
    }

    /**
     * Acknowledges the purchase if it has not been acknowledged yet.
     */
    @Override
    public void acknowledge(
            @NonNull PurchaseItem purchase,
            boolean alsoConsume
    ) {
        // Purchases already acknowledged are skipped; for the rest the result is only logged by
        // handleAcknowledgeResponse, and the caller gets no callback.
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                    BillingClientLifecycleImpl::handleAcknowledgeResponse
            );
        }
    }

    /**
     * Logs the acknowledgement's response code and debug message; nothing else reacts to the
     * outcome.
     */
    private static void handleAcknowledgeResponse(BillingResult billingResult) {
        final int billingResultResponseCode = billingResult.getResponseCode();
        final String debugMessage = billingResult.getDebugMessage();
        AppLogger.INSTANCE.log("acknowledgePurchase: " + billingResultResponseCode + " " + debugMessage);
    }

    /***************************************************************************************************************************************** */

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        // Ends the connection only when the client reports ready.
        if (billingClient.isReady()) billingClient.endConnection();
    }
}
