/*
 * Wraps an int game id as IdParams and boxes it on each getId call, so GameByIdUseCase can read
 * it.
 */
package app.scoring;

import app.usecase.IdParams;

public final class GameIdParams implements IdParams {
    private final int id;

    public GameIdParams(int id) {
        this.id = id;
    }

    @Override
    public Integer getId() {
        return Integer.valueOf(id);
    }
}
