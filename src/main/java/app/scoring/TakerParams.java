package app.scoring;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.game.Variant;

/**
 * Input for JallalorScoreUseCase: the player id and the variant to load PlayerStats for.
 */
public final class TakerParams {
    private final Variant jallalorType;
    private final Pair<Long, Long> range;
    private final int playerId;

    public TakerParams(int playerId, Variant jallalorType, Pair<Long, Long> range) {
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
