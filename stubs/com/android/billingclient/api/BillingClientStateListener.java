// Stand-in for com.android.billingclient.api.BillingClientStateListener (Play Billing; no store here, so the app's
// billing goes to this stand-in, which answers unpaid): hears the end of the connection set-up.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(BillingResult billingResult);
}
