/*
 * Keeps at most one banner ad view at a time and ties its lifetime to the activities shown on
 * screen. The load method builds the view, puts it in the given container, sizes it to the screen
 * width and starts the request, recording the calling activity as owner. The lifecycle callbacks
 * then use that shared view and owner: any ads activity pauses or resumes it, and only the owner's
 * destruction tears it down and clears both fields so the next load can build a fresh one.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.activities.AdsActivity;
import app.views.AdViewExtensionsKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdManager implements Application.ActivityLifecycleCallbacks {
    /**
     * The one live banner, or null before the first load and after the owner is destroyed.
     */
    private AdView adView;
    /**
     * Activity that created the current banner; compared by identity when an activity is
     * destroyed.
     */
    private Activity adOwner;

    private final AdSize getAdaptiveSize(Activity activity) {
        // Width comes from the configuration's screenWidthDp, so the banner spans the full screen
        // width in the current orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, activity.getResources().getConfiguration().screenWidthDp);
        Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc…(parentActivity, adWidth)");
        return adSize;
    }

    private final AdSize configureAdView(AdView bannerView, Activity activity, String adUnit) {
        AdSize adSize = getAdaptiveSize(activity);
        bannerView.setAdUnitId(adUnit);
        bannerView.setAdSize(adSize);
        // Unit id and size are set before the request is built, since the load needs both.
        bannerView.loadAd(new AdRequest.Builder().build());
        return adSize;
    }

    public final Pair<Integer, Integer> loadBanner(Activity parentActivity, Context bannerAdContext, String adUnit, FrameLayout adContainerView, boolean isOnBottom) {
        Pair<Integer, Integer> pair;
        Intrinsics.checkNotNullParameter(parentActivity, "parentActivity");
        Intrinsics.checkNotNullParameter(bannerAdContext, "bannerAdContext");
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        // With a banner already alive, or a banner not placed at the bottom, the container is
        // hidden and null is returned, so a second call never replaces or duplicates the view.
        if (this.adView != null || !isOnBottom) {
            if (adContainerView != null) {
                adContainerView.setVisibility(View.GONE);
            }
            pair = null;
        } else {
            // The view is built from the separate ad context, while sizing below uses the parent
            // activity's configuration.
            AdView localAdView = new AdView(bannerAdContext);
            this.adView = localAdView;
            this.adOwner = parentActivity;
            if (adContainerView != null) {
                // With a null container the ad still loads, but no layout shows it.
                adContainerView.addView(this.adView);
            }
            AdSize adSize = configureAdView(localAdView, parentActivity, adUnit);
            // Returns the banner's width and height in pixels so the caller can reserve room for
            // it.
            pair = new Pair<>(Integer.valueOf(adSize.getWidthInPixels(bannerAdContext)), Integer.valueOf(adSize.getHeightInPixels(bannerAdContext)));
        }
        return pair;
    }

    @Override
    public void onActivityCreated(Activity p0, Bundle bundle) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }

    @Override
    public void onActivityStarted(Activity p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }

    @Override
    public void onActivityResumed(Activity p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Any ads activity, not only the owner, pauses and resumes the shared view.
        if (p0 instanceof AdsActivity) {
            AdView view = this.adView;
            if (view != null) {
                view.resume();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        if (p0 instanceof AdsActivity) {
            AdView view = this.adView;
            if (view != null) {
                view.pause();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }

    @Override
    public void onActivitySaveInstanceState(Activity p0, Bundle p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
    }

    @Override
    public void onActivityDestroyed(Activity p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Only destroying the AdsActivity that loaded the shared view tears it down.
        if (p0 instanceof AdsActivity && p0 == this.adOwner) {
            AdView adViewToDestroy = this.adView;
            if (adViewToDestroy != null) {
                // mask 1: the flag argument takes its default value
                AdViewExtensionsKt.setRefreshEnabled$default(adViewToDestroy, false, 1, null);
                adViewToDestroy.setAdListener(null);
                adViewToDestroy.removeAllViews();
                adViewToDestroy.destroy();
            }
            this.adView = null;
            this.adOwner = null;
        }
    }
}
