// Stand-in for com.android.billingclient.api.ConsumeResponseListener (Play Billing; no store here, so the app's
// billing goes to this stand-in, which answers unpaid): hears the end of a consume.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
