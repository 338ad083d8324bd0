/*
 * Lazy value for PUBLICATION mode: several threads may run the initializer at once, but only the
 * first result stored by compare-and-set is kept, and every caller then sees that one. The
 * UNINITIALIZED sentinel marks the empty state. The initializer reference is dropped once a value
 * is published.
 */
package app.lazy;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Lazy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

final class PublicationLazy<T> implements Lazy<T>, Serializable {
    /**
     * Swaps field r from the sentinel to a computed value atomically. newUpdater needs r to stay
     * volatile and keep that exact name.
     */
    private static final AtomicReferenceFieldUpdater<PublicationLazy, Object> UPDATER;
    private volatile Function0<? extends T> initializer;
    // Accessed by name through UPDATER.
    private volatile Object r;

    static {
        new Companion(null);
        UPDATER = AtomicReferenceFieldUpdater.newUpdater(PublicationLazy.class, Object.class, "r");
    }

    public PublicationLazy(Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this.r = UninitializedValue.UNINITIALIZED;
    }

    public boolean isInitialized() {
        return this.r != UninitializedValue.UNINITIALIZED;
    }

    @Override
    public T getValue() {
        Object current = this.r;
        UninitializedValue uninitializedValue = UninitializedValue.UNINITIALIZED;
        if (current != uninitializedValue) {
            return (T) current;
        }
        // A null initializer means another thread has already published, so the stored value is
        // read instead.
        Function0 it = this.initializer;
        if (it != null) {
            T next = (T) it.invoke();
            // A failed swap means another thread won the race. This thread's result is discarded,
            // and the winner's value is returned below.
            if (UPDATER.compareAndSet(this, uninitializedValue, next)) {
                this.initializer = null;
                return (T) next;
            }
        }
        return (T) this.r;
    }

    @Override
    public String toString() {
        // getValue is called only when a value already exists, so printing never runs the
        // initializer.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
