/*
 * Pairs a game with the round being created, as input for RoundCreateUseCase, and requires both to
 * be non-null. getId returns the game's id, not the round's, so these params name the game that
 * the round belongs to.
 */
package app.scoring;

import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.data.models.Round;

import kotlin.jvm.internal.Intrinsics;
import app.usecase.IdParams;

public final class RoundGameParams implements IdParams {
    private final Game game;
    private final Round round;

    public RoundGameParams(Game game, Round round) {
        Intrinsics.checkNotNullParameter(game, "game");
        Intrinsics.checkNotNullParameter(round, "round");
        this.game = game;
        this.round = round;
    }

    @Override
    public Integer getId() {
        return game.getId();
    }

    public final Game getGame() {
        return this.game;
    }

    public final Round getRound() {
        return this.round;
    }
}
