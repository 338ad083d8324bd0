package app.views;

import com.google.android.gms.ads.AdView;

import kotlin.jvm.internal.Intrinsics;

public final class AdViewExtensionsKt {
    private AdViewExtensionsKt() {
    }

    /**
     * Stops (or starts again) the banner's automatic refresh by pausing or resuming the view.
     */
    public static final void setRefreshEnabled(AdView adView, boolean enabled) {
        Intrinsics.checkNotNullParameter(adView, "<this>");
        if (enabled) {
            adView.resume();
        } else {
            adView.pause();
        }
    }

    /**
     * Default-argument form: bit 1 of the mask leaves enabled at its default, false.
     */
    public static /* synthetic */ void setRefreshEnabled$default(AdView adView, boolean enabled, int mask, Object marker) {
        if ((mask & 1) != 0) {
            enabled = false;
        }
        setRefreshEnabled(adView, enabled);
    }
}
