/*
 * Static setters that write collaborators straight into fields of an AbstractScoreApp instance,
 * one field per method, so its dependencies can be filled in from outside its constructor. Each
 * setter only assigns: nothing is validated, and a null argument is stored as is.
 */
package app.injection2;

import android.content.SharedPreferences;

import net.weltanex.belotescore.AbstractScoreApp;

import app.jallalor.NewGameLogger;

import net.weltanex.monetization.business.BillingClientLifecycle;
import net.weltanex.monetization.business.ConfigStore;
import net.weltanex.monetization.business.PurchaseStatusManager;

public final class AppFieldSetters {
    public static void setRepository(AbstractScoreApp app, BillingClientLifecycle repository) {
        app.billingClientLifecycle = repository;
    }

    public static void setDefaults(AbstractScoreApp app, ConfigStore defaults) {
        // The ConfigStore is stored in the app's adsManager field.
        app.adsManager = defaults;
    }

    public static void setStore(AbstractScoreApp app, PurchaseStatusManager store) {
        app.purchaseStatusManager = store;
    }

    public static void setPreferences(AbstractScoreApp app, SharedPreferences preferences) {
        app.sharedPreferences = preferences;
    }

    public static void setNavigator(AbstractScoreApp app, NewGameLogger navigator) {
        // The NewGameLogger is stored in the app's trackingManager field.
        app.trackingManager = navigator;
    }
}
