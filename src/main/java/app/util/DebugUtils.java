/*
 * Reports whether the running app is debuggable by testing one bit of its ApplicationInfo flags; a
 * null application fails the Kotlin parameter check.
 */
package app.util;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public final class DebugUtils {
    public static final boolean isDebuggableBuild(Application application) {
        Intrinsics.checkParameterIsNotNull(application, "$this$isDebuggableBuild");
        // FLAG_DEBUGGABLE
        return (application.getApplicationInfo().flags & 2) != 0;
    }
}
