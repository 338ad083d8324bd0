/*
 * Base for fused queue subscriptions that keep their state in the inherited AtomicInteger and can
 * only be drained, since both offer overloads always throw.
 */
package operators;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.internal.fuseable.QueueDisposable;

public abstract class AtomicQueue<T> extends AtomicInteger implements QueueDisposable<T> {
    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override
    public final boolean offer(T v1, T v2) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
