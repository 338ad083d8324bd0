/*
 * Pairs a request key, returned by IdParams.getId and possibly null, with the int id of the game
 * to fetch. Both are fixed at construction.
 */
package app.scoring;

import app.usecase.IdParams;

public final class GameParams2 implements IdParams {
    private final int gameId;
    private final Integer requestKey;

    public GameParams2(Integer requestKey, int gameId) {
        this.requestKey = requestKey;
        this.gameId = gameId;
    }

    @Override // app.usecase.IdParams
    public Integer getId() {
        return this.requestKey;
    }

    public final int getGameId() {
        return this.gameId;
    }
}
