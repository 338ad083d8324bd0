/*
 * Wraps a FirebaseAnalytics instance that the constructor obtains once, and sends events to it.
 * logEvent passes a caller's bundle on unchanged, logScreenView builds a screen_view bundle from
 * the fragment's class, and setAnalyticsEnabled switches collection on that same instance. The two
 * key getters return fixed parameter names that callers can use when filling their bundles.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public abstract class AnalyticsTracker {

    private final String valueKey;
    private final String itemNameKey;
    private FirebaseAnalytics analytics;

    /**
     * An exception is thrown here if the instance for the context is null, so later calls use the
     * field without any check.
     */
    public AnalyticsTracker(final Context context) {
        final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(context)");
        this.analytics = instance;
        this.valueKey = "value";
        this.itemNameKey = "item_name";
    }

    public void setAnalyticsEnabled(final boolean value) {
        this.analytics.setAnalyticsCollectionEnabled(value);
    }

    public String getValueKey() {
        return valueKey;
    }

    public String getItemNameKey() {
        return itemNameKey;
    }

    public void logEvent(final String eventName, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(bundle, "bundle");

        analytics.logEvent(eventName, bundle);
    }

    public void logScreenView(final Fragment host) {
        Intrinsics.checkNotNullParameter(host, "fragment");
        final FirebaseAnalytics analyticsInstance = this.analytics;
        final Bundle bundle = new Bundle();
        // Both screen_name and screen_class get the simple class name, so a fragment class
        // HistoryFragment is logged as HistoryFragment in each.
        bundle.putString("screen_name", host.getClass().getSimpleName());
        bundle.putString("screen_class", host.getClass().getSimpleName());
        final Unit unit = Unit.INSTANCE;
        analyticsInstance.logEvent("screen_view", bundle);
    }
}
