package net.weltanex.monetization.business;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base of the ads managers: holds the preferences and the purchase status, and leaves the open-ad
 * counter rule to the subclass.
 */
public abstract class ConfigStore {
    private final Application application;
    private final SharedPreferences sharedPreferences;
    private final PurchaseStatusManager purchaseStatusManager;

    public ConfigStore(Application application, SharedPreferences sharedPreferences, PurchaseStatusManager purchaseStatusManager) {
        this.application = application;
        this.sharedPreferences = sharedPreferences;
        this.purchaseStatusManager = purchaseStatusManager;
    }

    public final Context getContext() {
        return application;
    }

    public final SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public final PurchaseStatusManager getPurchaseStatusManager() {
        return purchaseStatusManager;
    }

    /**
     * An open ad may be shown when the counter rule allows it.
     */
    public boolean isReady() {
        return shouldShowOpenAd();
    }

    /**
     * Called once an open ad is on screen.
     */
    public void onAdShown() {
        advanceOpenAdCounter();
    }

    public abstract boolean shouldShowOpenAd();

    public abstract void advanceOpenAdCounter();
}
