/*
 * Immutable input for PlayerStatsUseCase. It holds a player id, a variant and an optional
 * creation-date range, and all three are passed unchanged to PlayerRepository.getTakerStats.
 */
package app.scoring;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.game.Variant;

public final class JallalorParams {
    private final Variant jallalorType;
    /**
     * Unlike the variant, the range is not null-checked in the constructor, so null is accepted
     * here.
     */
    private final Pair<Long, Long> range;
    private final int playerId;

    public JallalorParams(int playerId, Variant jallalorType, Pair<Long, Long> range) {
        Intrinsics.checkNotNullParameter(jallalorType, "jallalorType");
        this.playerId = playerId;
        this.jallalorType = jallalorType;
        this.range = range;
    }

    public final Variant getJallalorType() {
        return this.jallalorType;
    }

    public final int getPlayerId() {
        return this.playerId;
    }

    /**
     * The creation dates (epoch ms) the games must fall in; null for all games.
     */
    public final Pair<Long, Long> getRange() {
        return this.range;
    }
}
