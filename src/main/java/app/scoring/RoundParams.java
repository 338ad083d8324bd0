package app.scoring;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.game.Variant;

/**
 * Input for RoundTeamUseCase. isTaker chooses whether the statistics are for rounds where the
 * player took the contract.
 */
public final class RoundParams {
    private final Variant jallalorType;
    private final Pair<Long, Long> range;
    private final int playerId;
    private final boolean isTaker;

    public RoundParams(int playerId, boolean isTaker, Variant jallalorType, Pair<Long, Long> range) {
        Intrinsics.checkNotNullParameter(jallalorType, "jallalorType");
        this.playerId = playerId;
        this.isTaker = isTaker;
        this.jallalorType = jallalorType;
        this.range = range;
    }

    public final Variant getJallalorType() {
        return this.jallalorType;
    }

    public final int getPlayerId() {
        return this.playerId;
    }

    public final boolean isTaker() {
        return this.isTaker;
    }

    /**
     * The creation dates (epoch ms) the games must fall in; null for all games.
     */
    public final Pair<Long, Long> getRange() {
        return this.range;
    }
}
