/*
 * Lazily applies a transformer to each item of another sequence. Each iterator wraps the source's
 * iterator, and hasNext defers to it. next transforms one item only at the moment it is taken, so
 * items never reached are never transformed, and each new pass transforms them again.
 */
package app.sequence;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import kotlin.sequences.Sequence;

import kotlin.jvm.functions.Function1;

public final class MappedSequence<T, R> implements Sequence<R> {
    private final Sequence<T> sequence;
    private final Function1<T, R> transformer;

    public MappedSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transformer) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        this.sequence = (Sequence<T>) sequence;
        this.transformer = (Function1<T, R>) transformer;
    }

    public Iterator<R> iterator() {
        return new Iterator<R>() {
            private final Iterator<T> iterator = MappedSequence.this.sequence.iterator();

            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }

            public boolean hasNext() {
                return this.iterator.hasNext();
            }

            public R next() {
                // The transformer may return null; mapNotNull relies on this and filters the nulls
                // out afterwards.
                return (R) MappedSequence.this.transformer.invoke(this.iterator.next());
            }
        };
    }
}
