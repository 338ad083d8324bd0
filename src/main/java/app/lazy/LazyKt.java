/*
 * Public entry points for creating lazies: the one-argument overload gives the synchronized kind,
 * and the other forwards the chosen mode to LazyFactory.
 */
package app.lazy;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class LazyKt {
    public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyFactory.create(mode, initializer);
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyFactory.createSynchronized(initializer);
    }
}
