/*
 * Sits between an upstream source and a downstream Observer, passing on terminal signals at most
 * once and acting as a queue backed by the upstream's queue. onSubscribe stores the upstream and
 * keeps it as the queue when it implements QueueDisposable. If canProceed allows, it then hands
 * itself downstream and calls onStart. Subclasses supply onNext and poll, and they route failures
 * through fail. The done flag sends a later error to RxJavaPlugins and drops a later completion.
 */
package operators;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.QueueDisposable;

public abstract class BasicFuseableSubscriber<T, R> implements Observer<T>, QueueDisposable<R> {
    // Fusion mode values
    private static final int NONE = 0;
    /**
     * Bit in a requested fusion mode meaning the caller needs a thread boundary;
     * requestUpstreamFusion refuses fusion whenever it is set.
     */
    private static final int BOUNDARY = 4;

    protected final Observer<? super R> actual;
    protected Disposable upstream;
    protected boolean done;
    protected QueueDisposable<T> queue;
    protected int sourceMode;

    public BasicFuseableSubscriber(Observer<? super R> actual) {
        this.actual = actual;
    }

    protected void onStart() {}

    @Override
    public void onError(Throwable e) {
        if (done) {
            RxJavaPlugins.onError(e);
        } else {
            done = true;
            actual.onError(e);
        }
    }

    @Override
    public void onComplete() {
        if (done) return;
        done = true;
        actual.onComplete();
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // validate returns false when upstream is already set or d is null, so a repeated
        // onSubscribe never replaces the stored upstream.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            if (d instanceof QueueDisposable) queue = (QueueDisposable<T>) d;
            // A subclass returning false here stops downstream from ever receiving onSubscribe,
            // and onStart is not called.
            if (canProceed()) {
                actual.onSubscribe(this);
                onStart();
            }
        }
    }

    protected boolean canProceed() { return true; }

    protected final void fail(Throwable t) {
        // Fatal errors are rethrown at once; other errors first dispose the upstream so it stops
        // emitting, then go downstream once through onError.
        Exceptions.throwIfFatal(t);
        upstream.dispose();
        onError(t);
    }

    // Forwards the fusion request to the upstream queue unless a boundary is requested
    protected final int requestUpstreamFusion(int mode) {
        var upstreamQueue = queue;
        if (upstreamQueue != null && (mode & BOUNDARY) == 0) {
            int fusionMode = upstreamQueue.requestFusion(mode);
            // sourceMode records only a granted mode, so a NONE answer leaves any earlier value in
            // place.
            if (fusionMode != NONE) sourceMode = fusionMode;
            return fusionMode;
        }
        return NONE;
    }

    @Override
    public void clear() {
        queue.clear();
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public final boolean offer(R r) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
