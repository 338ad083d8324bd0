// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads, not
// served here): the callbacks of a full-screen ad; never called here, as no ad is shown.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
