/*
 * Builds the dependency graph at startup and then sets the app up from the injected objects.
 * onCreate builds the ApplicationComponent, giving the modules the concrete ScoreApp from
 * getScoreApp, keeps it in a static field reached through Companion, and injects the app. The
 * later steps (dark mode, the delayed ad check, analytics flags and billing products) read the
 * public fields through getters that throw while a field is still null, so they must run after
 * inject. Lifecycle reports come from the whole process, not from this object.
 */
package net.weltanex.belotescore;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import net.weltanex.monetization.business.ProductType;

import app.di.ApplicationComponentImpl;

import app.game.Toggle;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.weltanex.monetization.business.AdsManager;
import net.weltanex.monetization.business.BillingClientLifecycle;
import net.weltanex.monetization.business.ConfigStore;
import net.weltanex.monetization.business.PurchaseStatusManager;

import app.di2.AppModule;
import app.di2.ConfigModule;
import app.di2.DatabaseModule;
import app.di2.DeprecatedModule;
import app.di2.DispatcherModule;
import app.di2.FeatureModule;
import app.di2.FirestoreModule;
import app.di2.InvitationModule;
import app.di2.NetworkModule;
import app.di2.PlayerSearchModule;
import app.di2.PreferencesModule;
import app.di2.PresentationModule;
import app.di2.PurchaseModule;
import app.di2.ViewModelModule;
import app.di2.ViewModelModule2;

import net.weltanex.belotescore.internal.components.ApplicationComponent;

import net.weltanex.monetization.business.ProductDetails;

import app.crashlytics.CrashlyticsUtilsKt;

import app.jallalor.NewGameLogger;

public abstract class AbstractScoreApp extends StoreAndTypeScoreApp implements LifecycleOwner {

    /**
     * Static, so other code can reach the graph through Companion.getGraph without holding the app
     * instance.
     */
    public static ApplicationComponent applicationComponent;

    public static final Companion Companion = new Companion(null);
    /**
     * None of these fields is assigned in this class; the getters below throw while they are still
     * null.
     */
    public SharedPreferences sharedPreferences;
    public ConfigStore adsManager;
    public NewGameLogger trackingManager;
    public BillingClientLifecycle billingClientLifecycle;
    public PurchaseStatusManager purchaseStatusManager;

    @Override
    public Lifecycle getLifecycle() {
        // ProcessLifecycleOwner reports the whole process, so billing setup follows the app moving
        // to foreground and background rather than one activity.
        return ProcessLifecycleOwner.get().getLifecycle();
    }

    public final SharedPreferences getAppPreferences() {
        SharedPreferences sharedPreferences2 = this.sharedPreferences;
        if (sharedPreferences2 != null) {
            return sharedPreferences2;
        }
        // throwUninitializedPropertyAccessException always throws with the field name, so the
        // return null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        return null;
    }

    public final NewGameLogger getTrackingManager() {
        NewGameLogger newGameLogger = this.trackingManager;
        if (newGameLogger != null) {
            return newGameLogger;
        }
        Intrinsics.throwUninitializedPropertyAccessException("trackingManager");
        return null;
    }

    public final BillingClientLifecycle getBillingClientLifecycle() {
        BillingClientLifecycle billingClientLifecycle2 = this.billingClientLifecycle;
        if (billingClientLifecycle2 != null) {
            return billingClientLifecycle2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("billingClientLifecycle");
        return null;
    }

    public final PurchaseStatusManager getPurchaseStatusManager() {
        PurchaseStatusManager purchaseStatusManager2 = this.purchaseStatusManager;
        if (purchaseStatusManager2 != null) {
            return purchaseStatusManager2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("purchaseStatusManager");
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The same ScoreApp instance goes to every module except DispatcherModule, which is built
        // without arguments.
        applicationComponent = ApplicationComponentImpl.builder()
                .appModule(new AppModule(getScoreApp()))
                .dispatcherModule(new DispatcherModule())
                .databaseModule(new DatabaseModule(getScoreApp()))
                .networkModule(new NetworkModule(getScoreApp()))
                .firestoreModule(new FirestoreModule(getScoreApp()))
                .deprecatedModule(new DeprecatedModule(getScoreApp()))
                .purchaseModule(new PurchaseModule(getScoreApp()))
                .invitationModule(new InvitationModule(getScoreApp()))
                .presentationModule(new PresentationModule(getScoreApp()))
                .preferencesModule(new PreferencesModule(getScoreApp()))
                .playerSearchModule(new PlayerSearchModule(getScoreApp()))
                .viewModelModule2(new ViewModelModule2(getScoreApp()))
                .featureModule(new FeatureModule(getScoreApp()))
                .viewModelModule(new ViewModelModule(getScoreApp()))
                .configModule(new ConfigModule(getScoreApp()))
                .build();

        // setGraph stores the component just built, and getGraph then returns it for inject.
        Companion.setGraph(applicationComponent);
        // This must come before the steps below, since each of them reads an injected field
        // through a throwing getter.
        Companion.getGraph().inject(getScoreApp());

        applyDarkMode();

        scheduleAdCheck();

        // Crash report collection is switched off while analytics logging is switched on.
        CrashlyticsUtilsKt.setCrashlyticsCollectionEnabled(false);

        getTrackingManager().setAnalyticsEnabled(true);

        registerBillingProducts();


        // Hands the process lifecycle to the hook inherited from StoreAndTypeScoreApp.
        observeLifecycle(getLifecycle());
    }

    private void applyDarkMode() {
        // A missing key yields SYSTEM's code, and a null string is mapped to SYSTEM again before
        // fromCode turns the code into the night-mode value passed to AppCompatDelegate.
        final String darkModePref = getAppPreferences()
                .getString(getString(R.string.dark_mode_key), Toggle.SYSTEM.getCode());
        int darkMode = Toggle.Companion.fromCode(darkModePref != null ? darkModePref : Toggle.SYSTEM.getCode()).getValue();
        AppCompatDelegate.setDefaultNightMode(darkMode);
    }

    private void scheduleAdCheck() {
        // The check runs on the main thread 2048 ms after onCreate, so the purchase status is read
        // at that later moment, not during startup.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Ads are initialized for any value other than Boolean false, including null when no
            // status has been set yet.
            if (!Intrinsics.areEqual(getPurchaseStatusManager().getPurchaseStatus().getValue(), false)) {
                AdsManager.initialize(this, false, null, 4, null);
            }
        }, 2048);
    }

    /**
     * Supplies the concrete app handed to the DI modules and to inject; ScoreApp returns itself.
     */
    public abstract ScoreApp getScoreApp();

    private void registerBillingProducts() {
        // Registers two non-consumable in-app products with different ids and the same resource
        // argument, bound to the process lifecycle and the purchase status manager.
        getBillingClientLifecycle().initialize(getLifecycle(),
                getPurchaseStatusManager(), CollectionsKt.listOf(new ProductDetails[]{new ProductDetails("no_ads_1", 2131230932, ProductType.IN_APP_NOT_CONSUMABLE),
                        new ProductDetails("noads1", 2131230932, ProductType.IN_APP_NOT_CONSUMABLE)}));

    }

    /**
     * Holds the static graph; the public constructor ignores its argument and delegates to the
     * private one, and the static Companion field is created with null.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Throws, naming graph, when called before onCreate has built the component.
         */
        public final ApplicationComponent getGraph() {
            ApplicationComponent applicationComponent = AbstractScoreApp.applicationComponent;
            if (applicationComponent != null) {
                return applicationComponent;
            }
            Intrinsics.throwUninitializedPropertyAccessException("graph");
            return null;
        }

        public final void setGraph(ApplicationComponent applicationComponent) {
            AbstractScoreApp.applicationComponent = applicationComponent;
        }
    }
}
