/*
 * PurchaseItem backed by a billing-library Purchase, forwarding the token and the acknowledged
 * flag to it on each call.
 */
package net.weltanex.monetization.business;

import com.android.billingclient.api.Purchase;

public final class PurchaseItemImpl implements PurchaseItem {
    private final Purchase purchase;

    public PurchaseItemImpl(Purchase purchase) {
        this.purchase = purchase;
    }

    @Override
    public String getPurchaseToken() {
        return purchase.getPurchaseToken();
    }

    @Override
    public boolean isAcknowledged() {
        return purchase.isAcknowledged();
    }
}
