package net.weltanex.monetization.business;

import kotlin.jvm.internal.Intrinsics;

/**
 * Picks the ad unit id that the ad views and the open-ad manager load.
 */
public final class AdUnitIds {
    private AdUnitIds() {
    }

    /**
     * The app passes false and its own id, which is returned as given.
     */
    public static String getAdUnitId(boolean testAds, String adUnitId) {
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        return adUnitId;
    }
}
