/*
 * Sequence operations built on FilteredSequence and MappedSequence, plus terminal collectors. The
 * filtering and mapping operations only wrap the source and compute nothing until it is iterated.
 * The collectors drain it at once into a collection. asIterable goes the other way and exposes a
 * sequence through Iterable.
 */
package app.sequence;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.sequences.Sequence;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

class SequenceOpsKt {

    /**
     * Each iterator call on the returned Iterable asks the sequence for a new iterator, so a
     * once-only sequence can be looped over a single time.
     */
    public static <T> Iterable<T> asIterable(final Sequence<? extends T> $this$asIterable) {
        Intrinsics.checkNotNullParameter($this$asIterable, "<this>");
        return new Iterable<T>() {
            @Override
            public Iterator<T> iterator() {
                return (Iterator<T>) $this$asIterable.iterator();
            }
        };
    }

    public static <T> Sequence<T> filter(Sequence<? extends T> $this$filter, Function1<? super T, Boolean> predicate) {
        Intrinsics.checkNotNullParameter($this$filter, "<this>");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        // Passing true keeps the items whose predicate result is true.
        return new FilteredSequence($this$filter, true, predicate);
    }

    public static final <T> Sequence<T> filterNot(Sequence<? extends T> $this$filterNot, Function1<? super T, Boolean> predicate) {
        Intrinsics.checkNotNullParameter($this$filterNot, "<this>");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        // Passing false keeps the items whose predicate result is false.
        return new FilteredSequence($this$filterNot, false, predicate);
    }

    public static final <T> Sequence<T> filterNotNull(Sequence<? extends T> $this$filterNotNull) {
        Intrinsics.checkNotNullParameter($this$filterNotNull, "<this>");
        return filterNot($this$filterNotNull, IsNull.INSTANCE);
    }

    public static <T, R> Sequence<R> map(Sequence<? extends T> $this$map, Function1<? super T, ? extends R> transform) {
        Intrinsics.checkNotNullParameter($this$map, "<this>");
        Intrinsics.checkNotNullParameter(transform, "transform");
        return new MappedSequence($this$map, transform);
    }

    public static <T, R> Sequence<R> mapNotNull(Sequence<? extends T> $this$mapNotNull, Function1<? super T, ? extends R> transform) {
        Intrinsics.checkNotNullParameter($this$mapNotNull, "<this>");
        Intrinsics.checkNotNullParameter(transform, "transform");
        // Maps first and then drops null results. For example, a transform that gives x when x > 2
        // and null otherwise turns 1, 2, 3, 4 into 3, 4.
        return filterNotNull((Sequence<? extends R>) new MappedSequence($this$mapNotNull, transform));
    }

    public static final <T, C extends Collection<? super T>> C toCollection(Sequence<? extends T> $this$toCollection, C destination) {
        Intrinsics.checkNotNullParameter($this$toCollection, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // Consumes the whole sequence, so it never returns on an endless sequence. With a
        // once-only source, nothing else can iterate it afterwards.
        Iterator<? extends T> it = $this$toCollection.iterator();
        while (it.hasNext()) {
            T element = it.next();
            destination.add(element);
        }
        // Returns the same destination it filled, so items already in it stay in front of the
        // added ones.
        return destination;
    }

    public static <T> List<T> toList(Sequence<? extends T> $this$toList) {
        Intrinsics.checkNotNullParameter($this$toList, "<this>");
        // Collects into an ArrayList first and then passes it to CollectionsKt.toList.
        return CollectionsKt.toList(toMutableList($this$toList));
    }

    public static final <T> List<T> toMutableList(Sequence<? extends T> $this$toMutableList) {
        Intrinsics.checkNotNullParameter($this$toMutableList, "<this>");
        return toCollection($this$toMutableList, new ArrayList());
    }
}
