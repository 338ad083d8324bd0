/*
 * Trump choices: the four suits plus TOUT_ATOUT and SANS_ATOUT, each with an index from 0 to 5.
 * indexMap, built in the static block, maps an index back to its suit.
 */
package app.game;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

import kotlin.ranges.RangesKt;

public enum Suit {
    CLUB(2131230906, 0),
    DIAMOND(2131230909, 1),
    HEART(2131230916, 2),
    SPADE(2131230937, 3),
    TOUT_ATOUT(-1, 4),
    SANS_ATOUT(-1, 5);

    public static final SuitFinder finder = new SuitFinder();
    private static final Map<Integer, Suit> indexMap =
        new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(values().length), 16));
    static {
        for (Suit it : values()) {
            indexMap.put(it.getIndex(), it);
        }
    }
    public static final Map getIndexMap() {
        return indexMap;
    }

    private final int index;

    Suit(int iconRes, int index) {
        this.index = index;
    }

    public static final class SuitFinder {

        private SuitFinder() {
        }

        /**
         * Takes a boxed index, so a null or an out-of-range index such as 6 gives null instead of
         * throwing.
         */
        public final Suit find(Integer index) {
            return (Suit) getIndexMap().get(index);
        }
    }

    public final int getIndex() {
        return index;
    }
}
