package operators;

import va.QueueDisposable;

/**
 * A queue view used for fusion that can be polled but never offered to.
 */
public abstract class UnsupportedOfferQueue<T> implements QueueDisposable<T> {
    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
