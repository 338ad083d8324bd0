package app.scoring;

import app.usecase.IdParams;

/**
 * The dealer, the dealing direction and the end value to store for the game identified by getId.
 * The dealer id may be null.
 */
public final class UpdateGameParametersRequest implements IdParams {
    private final int gameId;
    private final Integer dealerId;
    private final int dealingDirection;
    private final int endValue;

    public UpdateGameParametersRequest(int gameId, Integer dealerId, int dealingDirection, int endValue) {
        this.gameId = gameId;
        this.dealerId = dealerId;
        this.dealingDirection = dealingDirection;
        this.endValue = endValue;
    }

    @Override // app.usecase.IdParams
    public Integer getId() {
        return Integer.valueOf(this.gameId);
    }

    public final Integer getDealerId() {
        return this.dealerId;
    }

    public final int getDealingDirection() {
        return this.dealingDirection;
    }

    public final int getEndValue() {
        return this.endValue;
    }
}
