/*
 * Immutable holder of an int value, a required Variant and an optional pair of bounds. All three
 * are set once in the constructor and only read back afterwards.
 */
package app.scoring;

import app.game.Variant;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class JallalorTypeData {
    private final Variant jallalorType;
    private final Pair<Long, Long> range;
    private final int value;

    /**
     * Only the variant is checked for null; the range is stored as given.
     */
    public JallalorTypeData(int value, Variant jallalorType, Pair<Long, Long> range) {
        Intrinsics.checkNotNullParameter(jallalorType, "jallalorType");
        this.value = value;
        this.jallalorType = jallalorType;
        this.range = range;
    }

    public final Variant getJallalorType() {
        return this.jallalorType;
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * The creation dates (epoch ms) the games must fall in; null for all games.
     */
    public final Pair<Long, Long> getRange() {
        return this.range;
    }
}
