/*
 * Pairs a request key with the id of the round to delete. The key is returned by IdParams.getId
 * and may be null; the round id, an int, is always present.
 */
package app.scoring;

import app.usecase.IdParams;

public final class DeleteRoundParams implements IdParams {
    private final Integer requestKey;
    private final int roundId;

    public DeleteRoundParams(Integer requestKey, int roundId) {
        this.requestKey = requestKey;
        this.roundId = roundId;
    }

    @Override // app.usecase.IdParams
    public Integer getId() {
        return requestKey;
    }

    public final int getRoundId() {
        return roundId;
    }
}
