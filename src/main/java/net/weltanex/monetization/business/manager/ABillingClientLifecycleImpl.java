/*
 * Holds the observable billing state that subclasses fill in: a purchase event, the latest
 * purchase list, and a product map keyed by SKU. initialize connects the parts. It adds this
 * object as a lifecycle observer so that a subclass's annotated lifecycle methods run, and stores
 * the status manager. It then registers every given product in ProductDetailsRegistry and finally
 * registers itself with the manager.
 */
package net.weltanex.monetization.business.manager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Map;

import net.weltanex.monetization.business.BillingClientLifecycle;
import net.weltanex.monetization.business.PurchaseStatusManager;
import net.weltanex.monetization.business.SingleLiveEvent;

import net.weltanex.monetization.business.ProductDetails;
import net.weltanex.monetization.business.ProductDetailsRegistry;

import net.weltanex.monetization.business.PurchaseItem;
import net.weltanex.monetization.business.ProductItem;

public abstract class ABillingClientLifecycleImpl implements BillingClientLifecycle {

    /**
     * Subclasses publish the same purchase list here and in purchases: this field carries it as an
     * event, while purchases keeps it as the current value.
     */
    private final SingleLiveEvent<List<PurchaseItem>> purchaseEvents = new SingleLiveEvent<>();

    @Override
    public SingleLiveEvent<List<PurchaseItem>> getPurchaseEvents() {
        return purchaseEvents;
    }

    // Purchase updates

    private PurchaseStatusManager purchaseStatusManager;

    public void setPurchaseStatusManager(PurchaseStatusManager purchaseStatusManager) {
        this.purchaseStatusManager = purchaseStatusManager;
    }

    private final MutableLiveData<List<PurchaseItem>> purchases = new MutableLiveData<>();

    public MutableLiveData<List<PurchaseItem>> getPurchases() {
        return purchases;
    }

    // Product sku details map
    private final MutableLiveData<Map<String, ProductItem>> skuDetailsMap = new MutableLiveData<>();

    @Override
    public MutableLiveData<Map<String, ProductItem>> getSkuDetailsMap() {
        return skuDetailsMap;
    }

    @Override
    public void initialize(
            @NonNull Lifecycle lifecycle,
            @NonNull PurchaseStatusManager purchaseStatusManager,
            @NonNull List<ProductDetails> inAppPurchases
    ) {
        // Adding the observer here is what lets a subclass's ON_CREATE and ON_DESTROY handlers
        // fire; without it no billing client gets built.
        lifecycle.addObserver(this);
        setPurchaseStatusManager(purchaseStatusManager);

        for (ProductDetails product : inAppPurchases) {
            ProductDetailsRegistry.register(product);
        }

        // Runs last, after the manager field is set and every product is registered.
        purchaseStatusManager.register(this);
    }
}
