/*
 * Builds a kotlin.Lazy for a given thread-safety mode by choosing among this package's
 * SynchronizedLazy, PublicationLazy and UnsafeLazy.
 */
package app.lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;

class LazyFactory {
    public static <T> Lazy<T> create(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        switch (mode) {
            case SYNCHRONIZED:
                // The 2 is a default-argument mask: with that bit set, the four-argument
                // constructor ignores the lock argument and passes null, so the lazy locks on
                // itself.
                return new SynchronizedLazy<>(initializer, null, 2, null);
            case PUBLICATION:
                return new PublicationLazy<>(initializer);
            case NONE:
                return new UnsafeLazy<>(initializer);
            default:
                // None of the three standard LazyThreadSafetyMode constants reaches this branch.
                throw new NoWhenBranchMatchedException();
        }
    }

    public static <T> Lazy<T> createSynchronized(Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return new SynchronizedLazy<>(initializer, null, 2, null);
    }
}
