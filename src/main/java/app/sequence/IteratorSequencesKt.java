/*
 * Turns an iterator into a sequence that can be iterated only once. The wrapping sequence hands
 * back the same iterator every time. constrainOnce wraps it in OnceSequence, so a second iteration
 * throws instead of quietly seeing an exhausted iterator.
 */
package app.sequence;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import kotlin.sequences.Sequence;

class IteratorSequencesKt {

    public static <T> Sequence<T> asSequence(final Iterator<? extends T> $this$asSequence) {
        Intrinsics.checkNotNullParameter($this$asSequence, "<this>");
        return constrainOnce(new Sequence<T>() {
            @Override
            public Iterator<T> iterator() {
                return (Iterator<T>) $this$asSequence;
            }
        });
    }

    public static final <T> Sequence<T> constrainOnce(Sequence<? extends T> $this$constrainOnce) {
        Intrinsics.checkNotNullParameter($this$constrainOnce, "<this>");
        // A sequence that is already a OnceSequence is returned as it is rather than wrapped a
        // second time.
        return $this$constrainOnce instanceof OnceSequence ? (Sequence<T>) $this$constrainOnce : new OnceSequence($this$constrainOnce);
    }
}
