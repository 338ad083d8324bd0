package app.scoring;

import app.usecase.IdParams;

/**
 * The running scores of both teams and the finished flag (1 when the end condition is reached)
 * of the game identified by getId.
 */
public final class UpdateGameEndStatusRequest implements IdParams {
    private final int gameId;
    private final int score0;
    private final int score1;
    private final int finished;

    public UpdateGameEndStatusRequest(int gameId, int score0, int score1, int finished) {
        this.gameId = gameId;
        this.score0 = score0;
        this.score1 = score1;
        this.finished = finished;
    }

    @Override // app.usecase.IdParams
    public Integer getId() {
        return Integer.valueOf(this.gameId);
    }

    public final int getScore0() {
        return this.score0;
    }

    public final int getScore1() {
        return this.score1;
    }

    public final int getFinished() {
        return this.finished;
    }
}
