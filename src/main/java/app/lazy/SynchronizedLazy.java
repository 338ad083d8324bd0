/*
 * Lazy value for SYNCHRONIZED mode: the initializer runs under a lock until it succeeds once, and
 * the result is cached in a volatile field that uses UNINITIALIZED as the empty sentinel. Reads
 * after initialization skip the lock.
 */
package app.lazy;

import java.io.Serializable;
import kotlin.Lazy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
    private Function0<? extends T> initializer;
    private volatile Object value;
    private final Object lock;

    public SynchronizedLazy(Function0<? extends T> initializer, Object obj) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this.value = UninitializedValue.UNINITIALIZED;
        // With no lock object given, the instance locks on itself.
        this.lock = obj == null ? this : obj;
    }

    public SynchronizedLazy(Function0 function0, Object obj, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask means the lock argument was omitted, so null is passed on and the
        // instance becomes its own lock.
        this(function0, (i & 2) != 0 ? null : obj);
    }

    public boolean isInitialized() {
        return this.value != UninitializedValue.UNINITIALIZED;
    }

    @Override
    public T getValue() {
        // Fast path: a volatile read returns an already published value without locking.
        Object obj = this.value;
        if (obj != UninitializedValue.UNINITIALIZED) {
            return (T) obj;
        }
        Object obj2 = this.lock;
        synchronized (obj2) {
            // Read again under the lock because another thread may have initialized the value
            // while this one waited.
            obj = this.value;
            if (obj == UninitializedValue.UNINITIALIZED) {
                Function0 function0 = this.initializer;
                Intrinsics.checkNotNull(function0);
                // If the initializer throws, the value stays UNINITIALIZED and the next call tries
                // again.
                obj = (T) function0.invoke();
                this.value = obj;
                // Dropping the initializer releases whatever it captured once the value is set.
                this.initializer = null;
            }
        }
        return (T) obj;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
