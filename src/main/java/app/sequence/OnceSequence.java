/*
 * Lets a wrapped sequence be iterated once. The first iterator call takes the sequence out of the
 * reference and returns that sequence's iterator.
 */
package app.sequence;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.sequences.Sequence;

public final class OnceSequence<T> implements Sequence<T> {
    private final AtomicReference<Sequence<T>> sequenceRef;

    public OnceSequence(Sequence<? extends T> sequence) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequenceRef = new AtomicReference<>((Sequence<T>) sequence);
    }

    @Override // app.sequence.Sequence
    public Iterator<T> iterator() {
        // getAndSet makes the take atomic, so even two threads calling at the same moment get
        // exactly one iterator between them. Every later call finds null and throws
        // IllegalStateException.
        Sequence<T> andSet = this.sequenceRef.getAndSet(null);
        if (andSet != null) {
            return andSet.iterator();
        }
        throw new IllegalStateException("This sequence can be consumed only once.");
    }
}
