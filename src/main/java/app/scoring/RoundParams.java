package app.scoring;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.game.Variant;

/**
 * Input for RoundTeamUseCase. isPartner chooses the rounds the player's team took (the player or
 * the partner) over the rounds the player took.
 */
public final class RoundParams {
    private final Variant jallalorType;
    private final Pair<Long, Long> range;
    private final int playerId;
    private final boolean isPartner;

    public RoundParams(int playerId, boolean isPartner, Variant jallalorType, Pair<Long, Long> range) {
        Intrinsics.checkNotNullParameter(jallalorType, "jallalorType");
        this.playerId = playerId;
        this.isPartner = isPartner;
        this.jallalorType = jallalorType;
        this.range = range;
    }

    public final Variant getJallalorType() {
        return this.jallalorType;
    }

    public final int getPlayerId() {
        return this.playerId;
    }

    public final boolean isPartner() {
        return this.isPartner;
    }

    /**
     * The creation dates (epoch ms) the games must fall in; null for all games.
     */
    public final Pair<Long, Long> getRange() {
        return this.range;
    }
}
