package net.weltanex.monetization.business;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the ads library once per process. Here no ad is fetched: it only records the start.
 */
public final class AdsManager {
    private static boolean initialized;

    private AdsManager() {
    }

    public static void initialize(Context context, boolean testAds, Object listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        initialized = true;
    }

    /**
     * Form with the defaulted arguments: bit 4 of the mask leaves the listener out.
     */
    public static void initialize(Context context, boolean testAds, Object listener, int mask, Object marker) {
        if ((mask & 4) != 0) {
            listener = null;
        }
        initialize(context, testAds, listener);
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
