// Stand-in for com.android.billingclient.api.SkuDetailsResponseListener (Play Billing; no store here, so the app's
// billing goes to this stand-in, which answers unpaid): gets the SKU details asked for.
package com.android.billingclient.api;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, java.util.List<SkuDetails> skuDetailsList);
}
