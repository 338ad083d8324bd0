/*
 * Carries a round, its per-player rows and a request key for SaveRoundUseCase. Only the round must
 * be non-null; the key and the list may be null.
 */
package app.scoring;

import java.util.List;

import net.weltanex.belotescore.data.models.PlayerRound;
import net.weltanex.belotescore.data.models.Round;

import kotlin.jvm.internal.Intrinsics;

import app.usecase.IdParams;

public final class SaveRoundParams implements IdParams {
    private final Round round;
    private final List<PlayerRound> playerRounds;
    private final Integer requestKey;

    public SaveRoundParams(Integer requestKey, Round round, List<? extends PlayerRound> playerRounds) {
        Intrinsics.checkNotNullParameter(round, "round");
        this.requestKey = requestKey;
        this.round = round;
        // The unchecked cast only narrows the generic type. The list is kept by reference, so role
        // updates made while saving reach the caller's objects.
        this.playerRounds = (List<PlayerRound>) playerRounds;
    }

    @Override // app.usecase.IdParams
    public Integer getId() {
        return this.requestKey;
    }

    public final Round getRound() {
        return this.round;
    }

    public final List<PlayerRound> getPlayerRounds() {
        return this.playerRounds;
    }
}
