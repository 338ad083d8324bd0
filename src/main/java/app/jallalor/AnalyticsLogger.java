/*
 * Sends fixed, named analytics events through the inherited logEvent, each with a Bundle of
 * parameters; the item-name and value keys come from the base tracker.
 */
package app.jallalor;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;

import app.analytics.AnalyticsTracker;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class AnalyticsLogger extends AnalyticsTracker {
    static {
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The null check on context runs only after the base constructor has already received it.
     */
    public AnalyticsLogger(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void logGraphDisplay() {
        logEvent("GRAPH_DISPLAY", new Bundle());
    }

    /**
     * Logged when the score graph is hidden, with an empty bundle like logGraphDisplay.
     */
    public final void logGraphClose() {
        logEvent("GRAPH_CLOSE", new Bundle());
    }

    public final void logShare() {
        // Every share event carries the same fixed values: content type GAME, item name EMAIL and
        // value 0.
        Bundle bundle = new Bundle();
        bundle.putString("content_type", "GAME");
        bundle.putString(getItemNameKey(), "EMAIL");
        bundle.putInt(getValueKey(), 0);
        logEvent("share", bundle);
    }

    public final void logPromoteClick(String name) {
        // Throws if name is null; otherwise the name is sent as the item-name parameter.
        Intrinsics.checkNotNullParameter(name, "name");
        Bundle bundle = new Bundle();
        bundle.putString(getItemNameKey(), name);
        logEvent("PROMOTE_CLICK", bundle);
    }
}
