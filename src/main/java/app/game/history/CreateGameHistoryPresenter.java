/*
 * Adds game duplication to the history presenter. duplicateGame shows the view's loading
 * indicator, loads the stored game by its id through loadGameUseCase and passes the result to a
 * DuplicateGameCallback, which then builds and saves the copy through createGameUseCase. Both use
 * cases are set from outside through GameHistoryPresenterImplFieldSetters. They must be set before
 * duplicateGame runs, because their getters throw while they are unset.
 */
package app.game.history;

import app.scoring.GameByIdUseCase;
import app.scoring.GameDetailUseCase;
import app.scoring.GamesListUseCase;
import app.scoring.GameIdParams;

import loading.LoadingIndicator;

import net.weltanex.belotescore.data.models.Game;

import kotlin.jvm.internal.Intrinsics;

public final class CreateGameHistoryPresenter extends GameHistoryPresenter {

    private final int gameLimit;
    public GameDetailUseCase createGameUseCase;
    public GameByIdUseCase loadGameUseCase;

    public CreateGameHistoryPresenter(final GamesListUseCase loadGamesUseCase) {
        super(loadGamesUseCase);
        // getGameLimit returns this value, and loadGames passes it to the list use case on every
        // load.
        this.gameLimit = 1024;
    }

    /**
     * Lets the duplication callbacks reach the view; the result may be null, and those callbacks
     * check it.
     */
    public static final GameHistoryView attachedView(final CreateGameHistoryPresenter presenter) {
        return presenter.getView();
    }

    @Override
    public int getGameLimit() {
        return gameLimit;
    }

    @Override
    public void duplicateGame(final Game game) {
        GameHistoryView view = getView();
        if (view != null) {
            LoadingIndicator indicator = view.getProgressDialog();
            if (indicator != null) {
                LoadingIndicator.LoadingIndicatorCompanion.show(indicator, null, 1, null);
            }
        }
        Number gameId = game.getId();
        // A game without an id still shows the indicator, but nothing is loaded or duplicated for
        // it.
        if (gameId != null) {
            final int id = gameId.intValue();
            getLoadGameUseCase().run(new GameIdParams(id), new DuplicateGameCallback(game, this));
        }
    }

    public final GameDetailUseCase getCreateGameUseCase() {
        GameDetailUseCase gameDetailUseCase = this.createGameUseCase;
        if (gameDetailUseCase != null) {
            return gameDetailUseCase;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("createGameUseCase");
            return null;
        }
    }

    public final GameByIdUseCase getLoadGameUseCase() {
        GameByIdUseCase gameByIdUseCase = this.loadGameUseCase;
        if (gameByIdUseCase != null) {
            return gameByIdUseCase;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loadGameUseCase");
            return null;
        }
    }
}
