package app.lazy;

import app.collections.Intrinsics;
import app.platform.PlatformSupport;

class ExceptionsKt {
    public static void addSuppressed(Throwable receiver, Throwable exception) {
        Intrinsics.e(receiver, "<this>");
        Intrinsics.e(exception, "exception");
        // A throwable cannot suppress itself, so that case is skipped rather than passed on.
        if (receiver != exception) {
            PlatformSupport.IMPLEMENTATION.addSuppressed(receiver, exception);
        }
    }
}
