/*
 * Declares the store billing client that the monetization classes share: it is started with a
 * lifecycle, the status manager and the app's products, queries SKU details, runs purchase flows,
 * and acknowledges or consumes purchases. It publishes results as LiveData, and
 * PurchaseStatusManagerImpl.register observes getPurchaseEvents to derive the ads status.
 */
package net.weltanex.monetization.business;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Billing client bound to a lifecycle. It publishes the purchases and the SKU details it gets from
 * the store.
 */
public interface BillingClientLifecycle extends LifecycleObserver {
    /**
     * Each emitted list is a whole snapshot, and PurchaseStatusManagerImpl recomputes the ads
     * status from it alone.
     */
    LiveData<List<PurchaseItem>> getPurchaseEvents();

    LiveData<Map<String, ProductItem>> getSkuDetailsMap();

    void initialize(Lifecycle lifecycle, PurchaseStatusManager purchaseStatusManager, List<ProductDetails> inAppPurchases);

    void querySkuDetails(Activity parentActivity, InAppType inAppType, List<String> skuList, boolean flag);

    void launchPurchaseFlow(Activity activity, InAppType inAppType, String skuId, Object skuDetails, int requestCode);

    boolean onActivityResult(Intent data);

    void updateAvailability(Activity parentActivity, AvailabilityView view, boolean flag);

    void consume(PurchaseItem purchase, Function1<? super PurchaseItem, Unit> onSuccess);

    void acknowledge(PurchaseItem purchase, boolean alsoConsume);
}
