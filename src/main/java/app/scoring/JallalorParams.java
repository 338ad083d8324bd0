package app.scoring;

import kotlin.jvm.internal.Intrinsics;
import app.game.Variant;

/**
 * Input for PlayerStatsUseCase: the player id and the variant to load taker statistics for.
 */
public final class JallalorParams {
    private final Variant jallalorType;
    private final int playerId;

    public JallalorParams(int playerId, Variant jallalorType) {
        Intrinsics.checkNotNullParameter(jallalorType, "jallalorType");
        this.playerId = playerId;
        this.jallalorType = jallalorType;
    }

    public final Variant getJallalorType() {
        return this.jallalorType;
    }

    public final int getPlayerId() {
        return this.playerId;
    }
}
