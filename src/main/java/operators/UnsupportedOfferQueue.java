/*
 * Base for QueueDisposable implementations that are only ever drained: both offer overloads are
 * final and throw UnsupportedOperationException.
 */
package operators;

import io.reactivex.internal.fuseable.QueueDisposable;

public abstract class UnsupportedOfferQueue<T> implements QueueDisposable<T> {
    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override
    public final boolean offer(T v1, T v2) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
