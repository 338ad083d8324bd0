/*
 * Static setters for GameDetailPresenter's injected fields. Each method writes one use case, or
 * the sync manager, straight into the matching public field, and the presenter's getters later
 * read that field.
 */
package app.gameview;

import app.jallalor.GameSyncManager;
import app.scoring.CreateGameUseCase;
import app.scoring.DeleteRoundUseCase;
import app.scoring.FetchGameUseCase;
import app.scoring.GameByIdUseCase;
import app.scoring.GameDeleteUseCase;
import app.scoring.UpdateGameUseCase;

public final class GameDetailInjector {
    /**
     * Each setter overwrites the field without a null check, so a null stored here makes the
     * presenter's getter for that field throw on first use.
     */
    public static void injectDeleteGameUseCase(GameDetailPresenter presenter, GameDeleteUseCase useCase) {
        presenter.deleteGameUseCase = useCase;
    }

    public static void injectDeleteRoundUseCase(GameDetailPresenter presenter, DeleteRoundUseCase useCase) {
        presenter.deleteRoundUseCase = useCase;
    }

    public static void injectLoadGameUseCase(GameDetailPresenter presenter, GameByIdUseCase useCase) {
        presenter.loadGameUseCase = useCase;
    }

    public static void injectGameRepository(GameDetailPresenter presenter, GameSyncManager repository) {
        presenter.gameRepository = repository;
    }

    /**
     * The FetchGameUseCase stored here is the one onReset runs to pass the dealer to the next
     * player.
     */
    public static void injectUpdateGameDealerUseCase(GameDetailPresenter presenter, FetchGameUseCase useCase) {
        presenter.updateGameDealerUseCase = useCase;
    }

    public static void injectUpdateGameEndStatusUseCase(GameDetailPresenter presenter, UpdateGameUseCase useCase) {
        presenter.updateGameEndStatusUseCase = useCase;
    }

    public static void injectUpdateGameParametersUseCase(GameDetailPresenter presenter, CreateGameUseCase useCase) {
        presenter.updateGameParametersUseCase = useCase;
    }
}
