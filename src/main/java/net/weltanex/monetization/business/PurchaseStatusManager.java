package net.weltanex.monetization.business;

import androidx.lifecycle.LiveData;

/**
 * Keeps the ads status that the app reads: TRUE or null means ads are shown, FALSE means the
 * no-ads purchase is owned.
 */
public interface PurchaseStatusManager {
    void register(BillingClientLifecycle billingClientLifecycle);

    LiveData<Boolean> getPurchaseStatus();
}
