/*
 * Attaches one throwable to another as a suppressed exception through the Kotlin platform
 * implementations, after null-checking both.
 */
package app.lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.internal.PlatformImplementationsKt;

class ExceptionsKt {
    public static void addSuppressed(Throwable receiver, Throwable exception) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // The identity check matters because Throwable.addSuppressed throws
        // IllegalArgumentException when given its own receiver.
        if (receiver != exception) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(receiver, exception);
        }
    }
}
