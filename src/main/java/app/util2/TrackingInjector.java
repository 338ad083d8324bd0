/*
 * Assigns the logger directly into BitmapSharer's field, the same field that getTrackingManager
 * reads.
 */
package app.util2;

import app.jallalor.AnalyticsLogger;

public final class TrackingInjector {
    public static void setTrackingManager(BitmapSharer _this, AnalyticsLogger firebaseTrackingManager) {
        _this.trackingManager = firebaseTrackingManager;
    }
}
