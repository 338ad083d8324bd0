package app.scoring;

import kotlin.jvm.internal.Intrinsics;
import app.game.Variant;

/**
 * Input for RoundTeamUseCase. isTaker chooses whether the statistics are for rounds where the
 * player took the contract.
 */
public final class RoundParams {
    private final Variant jallalorType;
    private final int playerId;
    private final boolean isTaker;

    public RoundParams(int playerId, boolean isTaker, Variant jallalorType) {
        Intrinsics.checkNotNullParameter(jallalorType, "jallalorType");
        this.playerId = playerId;
        this.isTaker = isTaker;
        this.jallalorType = jallalorType;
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
}
