/*
 * Flowable operator that emits the only item of its source. A second item cancels upstream and
 * signals IllegalArgumentException, and an empty source falls back to defaultValue. With no item
 * and a null default, hasDefault chooses between NoSuchElementException and plain completion. The
 * result goes through DeferredScalarSubscription, so it waits for downstream demand while upstream
 * is asked for everything.
 */
package app.rx.operators;

import java.util.NoSuchElementException;

import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.DeferredScalarSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class FlowableSingle<T> extends SourceOperator<T, T> {

    final T defaultValue;
    final boolean hasDefault;

    public FlowableSingle(Flowable<T> source, T defaultValue, boolean isHasDefault) {
        super(source);
        this.defaultValue = defaultValue;
        this.hasDefault = isHasDefault;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(new SingleElementSubscriber<>(s, defaultValue, hasDefault));
    }

    static final class SingleElementSubscriber<T> extends DeferredScalarSubscription<T>
            implements FlowableSubscriber<T> {

        final T defaultValue;
        final boolean hasDefault;

        Subscription upstream;

        /**
         * Set on the first terminal event or on overflow, after which further signals are ignored.
         */
        boolean done;

        SingleElementSubscriber(Subscriber<? super T> actual, T defaultValue, boolean hasDefault) {
            super(actual);
            this.defaultValue = defaultValue;
            this.hasDefault = hasDefault;
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // The downstream has already been terminated, so a late error goes to the global
                // RxJava handler.
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onNext(T value) {
            if (done) {
                return;
            }
            // A null value means no item has arrived yet; RxJava does not allow null items, so a
            // non-null value marks this as the second item.
            if (this.value != null) {
                done = true;
                upstream.cancel();
                downstream.onError(new IllegalArgumentException(
                        "Sequence contains more than one element!"));
                return;
            }
            this.value = value;
        }

        @Override
        public void cancel() {
            // Cancels both the pending deferred value and the upstream subscription.
            super.cancel();
            upstream.cancel();
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            T v = value;
            // The field is cleared before delivery so the value is not kept after completion.
            value = null;
            if (v == null) {
                v = defaultValue;
            }
            // Example: an empty source with a null default gives NoSuchElementException when
            // hasDefault is true, and plain completion when it is false.
            if (v == null) {
                if (hasDefault) {
                    downstream.onError(new NoSuchElementException());
                } else {
                    downstream.onComplete();
                }
            } else {
                // complete emits v only after the downstream has requested, and then completes.
                complete(v);
            }
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);

                // Requests everything so the upstream can reach completion, or reveal a second
                // item, whatever the downstream has requested.
                s.request(Long.MAX_VALUE);
            }
        }
    }
}
