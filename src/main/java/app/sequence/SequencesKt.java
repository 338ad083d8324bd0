/*
 * Public entry point for the sequence helpers, where each static method delegates unchanged to
 * IteratorSequencesKt or SequenceOpsKt. Because the class extends SequenceOpsKt, that class's
 * other public methods are also reachable through this one, among them filterNot, toCollection and
 * toMutableList.
 */
package app.sequence;

import java.util.Iterator;
import java.util.List;
import kotlin.sequences.Sequence;

import kotlin.jvm.functions.Function1;

public final class SequencesKt extends SequenceOpsKt {

    public static <T> Sequence<T> asSequence(Iterator<? extends T> $this$asSequence) {
        // The result is once-only, because IteratorSequencesKt wraps it in OnceSequence.
        return IteratorSequencesKt.asSequence($this$asSequence);
    }

    public static <T> Iterable<T> asIterable(Sequence<? extends T> $this$asIterable) {
        return SequenceOpsKt.asIterable($this$asIterable);
    }

    public static <T> Sequence<T> filter(Sequence<? extends T> $this$filter, Function1<? super T, Boolean> predicate) {
        return SequenceOpsKt.filter($this$filter, predicate);
    }

    public static <T, R> Sequence<R> map(Sequence<? extends T> $this$map, Function1<? super T, ? extends R> transform) {
        return SequenceOpsKt.map($this$map, transform);
    }

    public static <T, R> Sequence<R> mapNotNull(Sequence<? extends T> $this$mapNotNull, Function1<? super T, ? extends R> transform) {
        return SequenceOpsKt.mapNotNull($this$mapNotNull, transform);
    }

    public static <T> List<T> toList(Sequence<? extends T> $this$toList) {
        return SequenceOpsKt.toList($this$toList);
    }
}
