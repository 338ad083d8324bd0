package app.disposables;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A null value marks the disposed state, which is why the constructor rejects null.
 */
abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {

    ReferenceDisposable(T t) {
        super(t);
        Objects.requireNonNull(t, "value is null");
    }

    /**
     * @return   {@code true} if this resource has been disposed
     */
    public final boolean isDisposed() {
        return get() == null;
    }

    /**
     * Called once with the value that was held when this resource got disposed.
     * @param value the current non-null value
     */
    protected abstract void onDisposed(T value);

    @Override
    public final void dispose() {
        if (get() != null) {
            // getAndSet lets only one caller see the old value, so onDisposed runs at most once
            // even under concurrent dispose calls.
            T old = getAndSet(null);
            if (old != null) {
                onDisposed(old);
            }
        }
    }
}
