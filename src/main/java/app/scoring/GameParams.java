/*
 * Carries the input for GameDetailUseCase: the game, its team or player mode, the entered player
 * names and an optional dealer index. The second constructor fills in defaults from a bitmask, an
 * empty name list and no dealer. getId reports the game's own id, so these params name the same
 * game that the use case saves.
 */
package app.scoring;

import java.util.List;

import net.weltanex.belotescore.data.models.Game;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.game.GameMode;
import app.usecase.IdParams;

import kotlin.collections.CollectionsKt;

public final class GameParams implements IdParams {
    /**
     * GameDetailUseCase uses this as an index into the resolved players list. A null value leaves
     * the game with no dealer.
     */
    private final Integer dealerId;
    private final Game game;
    private final List<String> players;
    private final GameMode teamPlayerMode;

    public GameParams(GameMode eTeamPlayerMode, Game game, List<String> players, Integer dealerId) {
        Intrinsics.checkNotNullParameter(eTeamPlayerMode, "eTeamPlayerMode");
        Intrinsics.checkNotNullParameter(game, "game");
        Intrinsics.checkNotNullParameter(players, "players");
        this.teamPlayerMode = eTeamPlayerMode;
        this.game = game;
        this.players = players;
        this.dealerId = dealerId;
    }

    // Default-argument constructor: bit 4 defaults the players, bit 8 the dealer.
    public GameParams(GameMode gameMode, Game game, List list, Integer num, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // With mask 12 both defaults apply, whatever list and num hold. With mask 0 both are taken
        // as passed.
        this(gameMode, game, (i & 4) != 0 ? CollectionsKt.emptyList() : list, (i & 8) != 0 ? null : num);
    }

    @Override
    public Integer getId() {
        return game.getId();
    }

    public final Integer getDealerId() {
        return this.dealerId;
    }

    public final GameMode getTeamPlayerMode() {
        return this.teamPlayerMode;
    }

    public final Game getGame() {
        return this.game;
    }

    public final List<String> getPlayers() {
        return this.players;
    }
}
