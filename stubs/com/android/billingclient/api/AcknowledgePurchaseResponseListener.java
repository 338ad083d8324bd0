// Stand-in for com.android.billingclient.api.AcknowledgePurchaseResponseListener (Play Billing; no store here, so the app's
// billing goes to this stand-in, which answers unpaid): hears the end of an acknowledge.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
