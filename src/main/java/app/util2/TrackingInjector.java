package app.util2;

import app.tracking.FirebaseTrackingManager;

public final class TrackingInjector {
    /**
     * Sets the field getTrackingManager reads; passing null makes that getter throw.
     */
    public static void setTrackingManager(BitmapSharer _this, FirebaseTrackingManager firebaseTrackingManager) {
        _this.trackingManager = firebaseTrackingManager;
    }
}
