/*
 * Lazily filters another Kotlin sequence. Each iterator pulls items from the source only when
 * hasNext or next asks, and keeps an item when the predicate's result equals sendWhen. With
 * sendWhen true it keeps matches, as SequenceOpsKt.filter uses it. With false it drops them, as
 * filterNot does. Each call to iterator asks the source for its own iterator.
 */
package app.sequence;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.sequences.Sequence;

import kotlin.jvm.functions.Function1;

public final class FilteredSequence<T> implements Sequence<T> {
    private final Function1<T, Boolean> predicate;
    private final boolean sendWhen;
    private final Sequence<T> sequence;

    public FilteredSequence(Sequence<? extends T> sequence, boolean sendWhen, Function1<? super T, Boolean> predicate) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        this.sequence = (Sequence<T>) sequence;
        this.sendWhen = sendWhen;
        this.predicate = (Function1<T, Boolean>) predicate;
    }

    public Iterator<T> iterator() {
        return new Iterator<T>() {
            private final Iterator<T> iterator = FilteredSequence.this.sequence.iterator();
            private T nextItem;
            // A value of -1 means no look-ahead has been done yet, 0 means the source is
            // exhausted, and 1 means nextItem holds the next kept item.
            private int state = -1;

            private final void computeNext() {
                int state;
                while (true) {
                    if (!this.iterator.hasNext()) {
                        state = 0;
                        break;
                    }
                    T item = this.iterator.next();
                    // With sendWhen false and the IsNull predicate, null items are skipped and
                    // every non-null item is kept. A null predicate result would make booleanValue
                    // throw.
                    if (((Boolean) FilteredSequence.this.predicate.invoke(item)).booleanValue() == FilteredSequence.this.sendWhen) {
                        this.nextItem = item;
                        state = 1;
                        break;
                    }
                }
                this.state = state;
            }

            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }

            // Repeated hasNext calls look ahead only once, because state stays 1 or 0 until next
            // consumes the item.
            public boolean hasNext() {
                if (this.state == -1) {
                    computeNext();
                }
                return this.state == 1;
            }

            public T next() {
                if (this.state == -1) {
                    computeNext();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                T t = this.nextItem;
                // Clearing nextItem drops the reference to the returned item. Resetting state to
                // -1 makes the following call pull from the source again.
                this.nextItem = null;
                this.state = -1;
                return t;
            }
        };
    }
}
