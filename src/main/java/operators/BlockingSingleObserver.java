/*
 * Turns a Single's asynchronous result into a blocking call. The latch starts at 1, and onSuccess
 * or onError store the outcome and count it down. blockingGet waits for that, then returns the
 * value or throws the error. Because onSubscribe checks disposed, a cancel that arrived before
 * subscription still disposes the upstream.
 */
package operators;

import io.reactivex.internal.util.BlockingHelper;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.CountDownLatch;

public final class BlockingSingleObserver<T> extends CountDownLatch implements SingleObserver<T> {

    T value;
    Throwable error;
    Disposable upstream;

    volatile boolean disposed;

    public BlockingSingleObserver() {
        super(1);
    }

    @Override
    public void onSubscribe(Disposable d) {
        upstream = d;
        if (disposed) {
            d.dispose();
        }
    }

    @Override
    public void onSuccess(T t) {
        value = t;
        countDown();
    }

    @Override
    public void onError(Throwable e) {
        error = e;
        countDown();
    }

    public T blockingGet() {
        // A zero count means the result already arrived, so neither the non-blocking check nor the
        // wait happens.
        if (getCount() != 0L) {
            try {
                BlockingHelper.verifyNonBlocking();
                this.await();
            }
            catch (InterruptedException ex) {
                // Interruption disposes the upstream before the wrapped exception propagates.
                cancel();
                throw ExceptionHelper.wrapOrThrow(ex);
            }
        }
        Throwable ex = error;
        if (ex != null) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
        return value;
    }

    void cancel() {
        disposed = true;
        var current = upstream;
        if (current != null) {
            current.dispose();
        }
    }
}
