/*
 * Static setters for CreateGameHistoryPresenter's duplication use cases. duplicateGame reads
 * loadGameUseCase and its callback reads createGameUseCase, and each getter throws while its field
 * is null.
 */
package app.game.history;

import app.scoring.GameByIdUseCase;
import app.scoring.GameDetailUseCase;

public final class GameHistoryPresenterImplFieldSetters {

    public static void setCreateGameUseCase(final CreateGameHistoryPresenter presenter,
                                            final GameDetailUseCase createGameUseCase) {
        presenter.createGameUseCase = createGameUseCase;
    }

    public static void setLoadGameUseCase(final CreateGameHistoryPresenter presenter,
                                          final GameByIdUseCase loadGameUseCase) {
        presenter.loadGameUseCase = loadGameUseCase;
    }
}
