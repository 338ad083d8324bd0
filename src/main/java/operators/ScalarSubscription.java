/*
 * Delivers one value to an Observer and then completes, tracking progress as an int state in the
 * inherited AtomicInteger. Without fusion, emit moves to TERMINATED and passes the value straight
 * to onNext. Once requestFusion has granted ASYNC the state is FUSED, and emit parks the value,
 * sets HAS_NEXT and calls onNext with null as a signal to poll. poll hands the value over once and
 * moves to HAS_COMPLETE; clear and dispose drop it.
 */
package operators;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Observer;

public class ScalarSubscription<T> extends AtomicQueue<T> {
    // Fusion mode values
    private static final int NONE = 0;
    private static final int ASYNC = 2;

    // State values
    private static final int TERMINATED = 2;
    private static final int CANCELLED = 4;
    private static final int FUSED = 8;
    private static final int HAS_NEXT = 16;
    private static final int HAS_COMPLETE = 32;

    protected final Observer<? super T> actual;
    protected T value;

    public ScalarSubscription(Observer<? super T> actual) {
        this.actual = actual;
    }

    @Override
    public final boolean isEmpty() {
        // Only the exact HAS_NEXT state counts as holding a value; FUSED before emit, or any later
        // state, reads as empty.
        return get() != HAS_NEXT;
    }

    @Override
    public final T poll() {
        if (get() == HAS_NEXT) {
            T v = value;
            value = null;
            lazySet(HAS_COMPLETE);
            return v;
        }
        return null;
    }

    @Override
    public final int requestFusion(int mode) {
        if ((mode & ASYNC) != 0) {
            lazySet(FUSED);
            return ASYNC;
        }
        return NONE;
    }

    public final void emit(T t) {
        int state = get();
        // Any of these bits means a value was already emitted, the stream ended or it was
        // cancelled, so a second emit does nothing.
        if ((state & (CANCELLED | TERMINATED | HAS_NEXT | HAS_COMPLETE)) != 0) {
            return;
        }
        var observer = actual;
        // An exact equality test: only a fused, not yet emitted subscription takes the queue path.
        if (state == FUSED) {
            value = t;
            lazySet(HAS_NEXT);
            t = null;
        } else {
            lazySet(TERMINATED);
        }
        observer.onNext(t);
        // If the observer disposed during onNext, the state is CANCELLED and onComplete is
        // skipped.
        if (get() != CANCELLED) {
            observer.onComplete();
        }
    }

    @Override
    public final void clear() {
        lazySet(HAS_COMPLETE);
        value = null;
    }

    public final void fail(Throwable t) {
        // Errors arriving after emission, termination or cancellation cannot reach the observer,
        // so they go to the global handler.
        if ((get() & (CANCELLED | TERMINATED | HAS_NEXT | HAS_COMPLETE)) != 0) {
            RxJavaPlugins.onError(t);
            return;
        }
        lazySet(TERMINATED);
        actual.onError(t);
    }

    @Override
    public void dispose() {
        set(CANCELLED);
        value = null;
    }

    @Override
    public boolean isDisposed() {
        return get() == CANCELLED;
    }
}
