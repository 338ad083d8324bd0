package app.games.source;

import java.util.Collection;

import app.game.GameAccess;
import net.weltanex.belotescore.data.models.Player;

/**
 * The owner's answer to a follow request: which room, which user, what the user may follow and,
 * for the per-player scopes, which players.
 */
public final class GameRequest {
    private final String gameId;
    private final String userId;
    private final GameAccess status;
    private final Collection<Player> players;

    public GameRequest(String gameId, String userId, GameAccess status, Collection<Player> players) {
        this.gameId = gameId;
        this.userId = userId;
        this.status = status;
        this.players = players;
    }

    public final String getGameId() {
        return gameId;
    }

    public final String getUserId() {
        return userId;
    }

    public final GameAccess getStatus() {
        return status;
    }

    public final Collection<Player> getPlayers() {
        return players;
    }
}
