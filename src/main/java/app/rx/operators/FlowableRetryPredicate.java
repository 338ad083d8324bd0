/*
 * Flowable operator that subscribes to its source again after an error, up to count times, for as
 * long as a predicate on the error returns true. A count of Long.MAX_VALUE means no limit. It
 * shares the arbiter, the produced-count handoff and the serialized drain loop with
 * FlowableRetryBiPredicate.
 */
package app.rx.operators;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionArbiter;

public final class FlowableRetryPredicate<T> extends SourceOperator<T, T> {

    final Predicate<? super Throwable> handler;
    final long count;

    public FlowableRetryPredicate(Flowable<T> source, long count, Predicate<? super Throwable> handler) {
        super(source);
        this.handler = handler;
        this.count = count;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        // The arbiter goes downstream only once; each attempt's subscription is swapped into it,
        // so downstream requests and cancels reach the current attempt.
        SubscriptionArbiter arbiter = new SubscriptionArbiter(false);
        subscriber.onSubscribe(arbiter);
        new RetryPredicateSubscriber<>(subscriber, count, handler, arbiter, source).drain();
    }

    static final class RetryPredicateSubscriber<T> extends AtomicInteger
            implements FlowableSubscriber<T> {

        final SubscriptionArbiter arbiter;
        final Publisher<? extends T> source;
        final Subscriber<? super T> downstream;
        final Predicate<? super Throwable> predicate;
        /**
         * Retries left; Long.MAX_VALUE is never decremented.
         */
        long remaining;
        /**
         * Items emitted during the current attempt, subtracted from the arbiter before
         * resubscribing so demand that was already met is not requested again.
         */
        long produced;

        RetryPredicateSubscriber(Subscriber<? super T> downstream,
                                 long count,
                                 Predicate<? super Throwable> predicate,
                                 SubscriptionArbiter subscriptionArbiter, Publisher<? extends T> source) {
            this.downstream = downstream;
            this.arbiter = subscriptionArbiter;
            this.source = source;
            this.predicate = predicate;
            this.remaining = count;
        }

        void drain() {
            // Only the caller that raises the counter from zero runs the loop; a nested or
            // concurrent drain just increments it so the loop runs once more.
            if (getAndIncrement() == 0) {
                int missed = 1;
                for (; ; ) {
                    // No more attempts once the downstream has cancelled.
                    if (arbiter.isCancelled()) {
                        return;
                    }

                    long produced = this.produced;
                    if (produced != 0) {
                        this.produced = 0;
                        arbiter.produced(produced);
                    }
                    source.subscribe(this);

                    // A nonzero result means more drains arrived during subscribe, so the loop
                    // repeats.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                }
            }
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            // The check uses the value before the decrement. Example with count 2: the first two
            // errors see r = 2 and r = 1 and may retry, and the third sees r = 0 and goes
            // downstream.
            long r = remaining;
            if (r != Long.MAX_VALUE) {
                remaining = r - 1;
            }
            if (r == 0) {
                downstream.onError(t);
            } else {
                boolean b;
                try {
                    // The predicate is consulted only while retries remain; with none left the
                    // error goes downstream untested.
                    b = predicate.test(t);
                } catch (Throwable e) {
                    // throwIfFatal rethrows fatal errors; any other failure of the predicate ends
                    // the stream with both errors together.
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
