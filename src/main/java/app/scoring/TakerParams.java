package app.scoring;

import kotlin.jvm.internal.Intrinsics;
import app.game.Variant;

/**
 * Input for JallalorScoreUseCase: the player id and the variant to load PlayerStats for.
 */
public final class TakerParams {
    private final Variant jallalorType;
    private final int playerId;

    public TakerParams(int playerId, Variant jallalorType) {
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
