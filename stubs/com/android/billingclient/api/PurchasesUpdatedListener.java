// Stand-in for com.android.billingclient.api.PurchasesUpdatedListener (Play Billing; no store here, so the app's
// billing goes to this stand-in, which answers unpaid): hears of purchases made in a purchase flow (none here).
package com.android.billingclient.api;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, java.util.List<Purchase> purchases);
}
