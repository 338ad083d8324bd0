package app.lazy;

import app.functions.Function0;

public final class LazyKt extends LazyCommon {
    public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyFactory.create(mode, initializer);
    }

    /**
     * With no mode given, this gives the same synchronized lazy as passing SYNCHRONIZED.
     */
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyFactory.createSynchronized(initializer);
    }
}
