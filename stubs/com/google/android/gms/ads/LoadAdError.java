// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads, not served here): the
// error every load gets here, since no ad is ever fetched.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
