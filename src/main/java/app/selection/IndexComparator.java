/*
 * Orders ButtonOption objects by ascending index; any other argument type fails the cast with
 * ClassCastException.
 */
package app.selection;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class IndexComparator<T> implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((ButtonOption) first).getIndex(), ((ButtonOption) second).getIndex());
    }
}
