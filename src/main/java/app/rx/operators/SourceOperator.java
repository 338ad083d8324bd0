/*
 * Base for Flowable operators that wrap one upstream Flowable; a null source is rejected with a
 * NullPointerException at construction.
 */
package app.rx.operators;

import java.util.Objects;

import io.reactivex.Flowable;

abstract class SourceOperator<T, R> extends Flowable<R> {

	protected final Flowable<T> source;

	SourceOperator(Flowable<T> source) {
		Objects.requireNonNull(source, "source is null");
		this.source = source;
	}
}
