/*
 * Turns a Flowable into a Single that succeeds with the source's only item, or with defaultValue
 * when the source is empty. An empty source with a null default, or any error, fails the Single,
 * and a second item fails it with IllegalArgumentException. fuseToFlowable hands back an
 * equivalent FlowableSingle with hasDefault set to true.
 */
package app.rx.operators;

import java.util.NoSuchElementException;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.fuseable.FuseToFlowable;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscription;
import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class SingleFromFlowable<T> extends Single<T> implements FuseToFlowable<T> {

	final Flowable<T> source;
	final T defaultValue;

	public SingleFromFlowable(Flowable<T> source, T defaultValue) {
		this.source = source;
		this.defaultValue = defaultValue;
	}

	@Override
	public Flowable<T> fuseToFlowable() {
		// With hasDefault true, an empty source and a null default give NoSuchElementException,
		// the same as the Single path.
		return RxJavaPlugins.onAssembly(new FlowableSingle<>(source, defaultValue, true));
	}

	@Override
	protected void subscribeActual(SingleObserver<? super T> observer) {
		source.subscribe(new SingleElementObserver<>(observer, defaultValue));
	}

	static final class SingleElementObserver<T> implements FlowableSubscriber<T>, Disposable {

		final SingleObserver<? super T> downstream;
		final T defaultValue;

		/**
		 * Set to CANCELLED on dispose and on every terminal path; isDisposed reads this marker.
		 */
		Subscription upstream;
		T value;
		boolean done;

		SingleElementObserver(SingleObserver<? super T> observer, T defaultValue) {
			this.downstream = observer;
			this.defaultValue = defaultValue;
		}

		@Override
		public void dispose() {
			// The real subscription is cancelled before it is replaced by the marker.
			upstream.cancel();
			upstream = SubscriptionHelper.CANCELLED;
		}

		@Override
		public boolean isDisposed() {
			return upstream == SubscriptionHelper.CANCELLED;
		}

		@Override
		public void onComplete() {
			if (done) {
				return;
			}
			done = true;
			// Marked as cancelled on completion so isDisposed reports true afterwards.
			upstream = SubscriptionHelper.CANCELLED;
			T v = value;
			value = null;
			if (v == null) {
				v = defaultValue;
			}
			if (v != null) {
				downstream.onSuccess(v);
			} else {
				downstream.onError(new NoSuchElementException());
			}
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
			upstream = SubscriptionHelper.CANCELLED;
			downstream.onError(t);
		}

		@Override
		public void onNext(T value) {
			if (done) {
				return;
			}
			// A stored non-null value means this is the second item, since RxJava items are never
			// null.
			if (this.value != null) {
				done = true;
				upstream.cancel();
				upstream = SubscriptionHelper.CANCELLED;
				downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
				return;
			}
			this.value = value;
		}

		@Override
		public void onSubscribe(Subscription s) {
			if (SubscriptionHelper.validate(this.upstream, s)) {
				this.upstream = s;
				downstream.onSubscribe(this);
				// Requests everything, because completion or a second item must be seen before the
				// Single can succeed or fail.
				s.request(Long.MAX_VALUE);
			}
		}
	}
}
