package app.util;

import android.app.Application;

import app.collections.i_2;

public final class DebugUtils {
    /**
     * Reads the debuggable bit of the installed application's flags at run time, not a
     * compile-time constant.
     */
    public static final boolean isDebuggableBuild(Application application) {
        i_2.f(application, "$this$isDebuggableBuild");
        // FLAG_DEBUGGABLE
        return (application.getApplicationInfo().flags & 2) != 0;
    }
}
