package jallalor.game;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Seat orders around the table. Seats 0 and 1 are team 0, seats 2 and 3 team 1, so the deal
 * alternates teams. Each list is indexed by a seat and holds the seat that comes next.
 */
public final class SeatOrder {

    // 0 -> 2 -> 1 -> 3 -> 0
    private static final List<Integer> DEFAULT_ORDER = Collections.unmodifiableList(Arrays.asList(2, 3, 1, 0));
    // 0 -> 3 -> 1 -> 2 -> 0
    private static final List<Integer> REVERSED_ORDER = Collections.unmodifiableList(Arrays.asList(3, 2, 0, 1));

    private SeatOrder() {
    }

    public static final List<Integer> defaultOrder() {
        return DEFAULT_ORDER;
    }

    public static final List<Integer> reversedOrder() {
        return REVERSED_ORDER;
    }
}
