package usecase;

import net.weltanex.belotescore.data.models.Game;

/**
 * The signed-in owner's user id and the game to broadcast.
 */
public final class CreateRemoteGameParams {
    private final String userId;
    private final Game game;

    public CreateRemoteGameParams(String userId, Game game) {
        this.userId = userId;
        this.game = game;
    }

    public final String getUserId() {
        return userId;
    }

    public final Game getGame() {
        return game;
    }
}
