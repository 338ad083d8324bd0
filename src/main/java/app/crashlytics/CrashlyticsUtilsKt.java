package app.crashlytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Thin wrappers over the FirebaseCrashlytics singleton.
 */
public final class CrashlyticsUtilsKt {

  /**
   * Set enable or disable crashlytics collection
   * @param doNotCollect true to disable the collection and false to enable it
   */
  public static final void setCrashlyticsCollectionEnabled(boolean doNotCollect) {
    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(doNotCollect ^ true);
  }

  /**
   * Set record exception
   * @param e Throwable exception
   */
  public static final void logException(@NotNull Throwable e) {
    Intrinsics.checkNotNullParameter(e, "e");
    // Records a non-fatal report. A null argument fails the check before anything is sent.
    FirebaseCrashlytics.getInstance().recordException(e);
  }
}
