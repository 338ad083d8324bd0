// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads, not served here): the
// banner's listener; it only hears that no ad was loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
