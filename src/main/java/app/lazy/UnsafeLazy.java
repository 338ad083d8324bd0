/*
 * Lazy value for NONE mode: it is initialized on the first getValue without taking any lock, so
 * concurrent first calls can each run the initializer.
 */
package app.lazy;

import java.io.Serializable;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class UnsafeLazy<T> implements Lazy<T>, Serializable {
    private Function0<? extends T> initializer;
    private Object value;

    public UnsafeLazy(Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this.value = UninitializedValue.UNINITIALIZED;
    }

    public boolean isInitialized() {
        return this.value != UninitializedValue.UNINITIALIZED;
    }

    @Override
    public T getValue() {
        // A null result is stored and counts as initialized, since only the sentinel marks the
        // unset state.
        if (this.value == UninitializedValue.UNINITIALIZED) {
            Function0 function0 = this.initializer;
            Intrinsics.checkNotNull(function0);
            this.value = function0.invoke();
            // If invoke throws, this line is skipped, the initializer is kept and the next call
            // retries.
            this.initializer = null;
        }
        return (T) this.value;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
