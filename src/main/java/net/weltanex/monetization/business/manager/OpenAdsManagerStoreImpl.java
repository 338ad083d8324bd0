/*
 * Loads and shows app-open ads on top of ConfigStore. With eagerLoad, the constructor registers
 * activity callbacks to track the current activity and observes the process lifecycle so onStart
 * can try to show an ad. loadAd requests an ad into appOpenAd. showAdIfAvailable shows that ad on
 * the tracked activity when the store is ready. After a dismissal or a failed show it drops the ad
 * and loads another. adShowing blocks a second show while an ad is on screen.
 */
package net.weltanex.monetization.business.manager;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import net.weltanex.monetization.business.ConfigStore;
import net.weltanex.monetization.business.PurchaseStatusManager;

import app.logging.AppLogger;

public abstract class OpenAdsManagerStoreImpl
        extends ConfigStore
        implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private final Application application;
    private final boolean eagerLoad;
    private final String openAdUnitId;

    public OpenAdsManagerStoreImpl(
            @NonNull Application application,
            @NonNull SharedPreferences sharedPreferences,
            @NonNull PurchaseStatusManager purchaseStatusManager,
            boolean eagerLoad,
            @NonNull String openAdUnit
    ) {
        super(application, sharedPreferences, purchaseStatusManager);

        this.application = application;
        this.eagerLoad = eagerLoad;
        this.openAdUnitId = openAdUnit;

        // Without eagerLoad neither callback is registered, so currentActivity stays null and
        // showAdIfAvailable can only load ads, never show them.
        if (eagerLoad) {
            this.application.registerActivityLifecycleCallbacks(this);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        }
    }

    /**
     * Null until a load succeeds and again after each dismissal or failed show; isAdAvailable
     * depends only on this.
     */
    private AppOpenAd appOpenAd;
    private boolean adShowing;

    private boolean isAdAvailable() {
        return appOpenAd != null;
    }

    public void loadAd() {
        // With eagerLoad a new request is sent even when an ad is already held, and it replaces
        // that ad once it loads; otherwise a request is sent only when none is held.
        if (this.eagerLoad || !isAdAvailable()) {

            final AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull AppOpenAd ad) {
                    super.onAdLoaded(ad);
                    // Keeps the loaded ad for the next show; a failed load only logs and leaves
                    // the field as it was.
                    appOpenAd = ad;

                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    AppLogger.INSTANCE.error(loadAdError.getMessage());
                }
            };

            final AdRequest request = new AdRequest.Builder().build();
            // Requests a portrait app-open ad, using the context supplied by ConfigStore.
            AppOpenAd.load(getContext(), openAdUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }
    }

    public void showAdIfAvailable() {
        // If the store is not ready, an ad is on screen, or none is loaded, the else branch
        // requests one instead.
        if (isReady() && !adShowing && isAdAvailable()) {
            final FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Clearing the ad before loadAd lets the non-eager check in loadAd
                            // pass, so the next ad is actually requested.
                            appOpenAd = null;
                            adShowing = false;
                            // Preload the next ad
                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            // An ad that failed to show is dropped and a new one is loaded.
                            appOpenAd = null;
                            // Resetting the flag here keeps a failed show from blocking every
                            // later call to showAdIfAvailable.
                            adShowing = false;
                            loadAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // The flag is set when the ad actually appears, not when show is
                            // called.
                            adShowing = true;
                            onAdShown();
                        }
                    };

            if( appOpenAd != null )appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Nothing is shown until a start or resume callback has recorded an activity.
            if( currentActivity != null )if(appOpenAd != null){appOpenAd.show(currentActivity);}
        } else {
            loadAd();
        }

    }

    /**
     * ActivityLifecycleCallback methods to get the current activity.
     */

    private Activity currentActivity;

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Clearing on destroy stops an ad being shown on an activity that no longer exists.
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Set on both start and resume, so the most recently visible activity is the one an ad
        // appears on.
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        // Boolean.TRUE.equals treats a null status value as false, so showAdIfAvailable runs only
        // when the status LiveData holds TRUE.
        if (Boolean.TRUE.equals(getPurchaseStatusManager().getPurchaseStatus().getValue())) {
            showAdIfAvailable();
        }
    }

    protected final Application getApplication() {
        return application;
    }

    protected final boolean getEagerLoad() {
        return eagerLoad;
    }
}
