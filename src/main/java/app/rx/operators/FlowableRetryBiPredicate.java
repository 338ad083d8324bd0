/*
 * Flowable operator that subscribes to its source again after an error for as long as a predicate,
 * given the 1-based retry count and the error, returns true. One SubscriptionArbiter serves the
 * downstream across all attempts, so demand and cancellation carry over from one attempt to the
 * next. The AtomicInteger counter in drain makes sure an error raised during subscribe queues the
 * next attempt instead of nesting a new subscription inside the current one.
 */
package app.rx.operators;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiPredicate;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionArbiter;

public final class FlowableRetryBiPredicate<T> extends SourceOperator<T, T> {

    final BiPredicate<? super Integer, ? super Throwable> predicate;

    public FlowableRetryBiPredicate(Flowable<T> source, BiPredicate<? super Integer, ? super Throwable> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        // The arbiter goes downstream only once; each attempt's subscription is swapped into it,
        // so downstream requests and cancels reach the current attempt.
        SubscriptionArbiter arbiter = new SubscriptionArbiter(false);
        subscriber.onSubscribe(arbiter);
        // drain makes the first subscription, so the first attempt and each retry follow the same
        // path.
        new RetrySubscriber<>(subscriber, predicate, arbiter, source).drain();
    }

    static final class RetrySubscriber<T> extends AtomicInteger
            implements FlowableSubscriber<T> {

        final SubscriptionArbiter arbiter;
        final Publisher<? extends T> source;
        final Subscriber<? super T> downstream;
        final BiPredicate<? super Integer, ? super Throwable> predicate;
        /**
         * Items emitted during the current attempt; they are subtracted from the arbiter before
         * resubscribing so demand that was already met is not requested again.
         */
        long produced;
        /**
         * Number of errors seen; it is incremented before the test, so the first call to the
         * predicate gets 1.
         */
        int retryCount;

        RetrySubscriber(
                Subscriber<? super T> downstream,
                BiPredicate<? super Integer, ? super Throwable> predicate,
                SubscriptionArbiter subscriptionArbiter,
                Publisher<? extends T> source) {
            this.downstream = downstream;
            this.arbiter = subscriptionArbiter;
            this.source = source;
            this.predicate = predicate;
        }

        void drain() {
            // Only the caller that raises the counter from zero runs the loop; a nested or
            // concurrent drain just increments it, and the loop runs another subscription once the
            // current one returns.
            if (getAndIncrement() == 0) {
                int missed = 1;
                for (; ; ) {
                    // No more attempts once the downstream has cancelled.
                    if (arbiter.isCancelled()) {
                        return;
                    }

                    long produced = this.produced;
                    if (produced != 0L) {
                        this.produced = 0L;
                        arbiter.produced(produced);
                    }
                    source.subscribe(this);

                    // Subtracts the requests already handled; a nonzero result means more drains
                    // arrived during subscribe, so the loop repeats.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                }
            }
        }

        @Override
        public void onComplete() {
            // Completion is passed straight through and never triggers another attempt.
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            boolean b;
            try {
                // Example with the predicate (n, e) -> n <= 3: errors 1 to 3 lead to another
                // attempt, and the fourth error goes downstream.
                b = predicate.test(Integer.valueOf(++retryCount), t);
            } catch (Throwable e) {
                // throwIfFatal rethrows fatal errors; any other failure of the predicate ends the
                // stream with both errors together.
                Exceptions.throwIfFatal(e);
                downstream.onError(new CompositeException(t, e));
                return;
            }
            if (!b) {
                downstream.onError(t);
                return;
            }
            drain();
        }

        @Override
        public void onNext(T value) {
            produced++;
            downstream.onNext(value);
        }

        @Override
        public void onSubscribe(Subscription s) {
            arbiter.setSubscription(s);
        }
    }
}
