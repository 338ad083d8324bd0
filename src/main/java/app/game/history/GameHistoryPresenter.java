/*
 * Base presenter for the game history screen, which loads and deletes games for a GameHistoryView.
 * Each operation shows the view's loading indicator and then runs a use case with a callback. That
 * callback gets the same indicator and a localized error message, and it reports back to the view.
 * Resources and the delete use case are set from outside through GameHistoryPresenterFieldSetters;
 * loadGames needs resources and deleteGame needs both, because their getters throw while the
 * fields are unset. Subclasses supply getGameLimit and duplicateGame.
 */
package app.game.history;

import android.content.res.Resources;

import app.scoring.GameDeleteUseCase;
import app.scoring.GamesListUseCase;

import loading.LoadingIndicator;

import mvp.BasePresenter;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.data.models.Game;

import kotlin.jvm.internal.Intrinsics;

public abstract class GameHistoryPresenter extends BasePresenter<GameHistoryView> implements HistoryPresenter {

    private final GamesListUseCase loadGamesUseCase;
    public Resources resources;
    public GameDeleteUseCase deleteGameUseCase;

    public GameHistoryPresenter(final GamesListUseCase loadGamesUseCase) {
        this.loadGamesUseCase = loadGamesUseCase;
    }

    /**
     * Static accessor that lets the callbacks in this package read the view, which may be null.
     */
    public static final GameHistoryView viewOf(final GameHistoryPresenter presenter) {
        return presenter.getView();
    }

    @Override
    public void loadGames(boolean refresh) {
        GameHistoryView view = getView();
        if (view != null) {
            LoadingIndicator indicator = view.getProgressDialog();
            if (indicator != null) {
                LoadingIndicator.LoadingIndicatorCompanion.show(indicator, null, 1, null);
            }
        }
        // The view is read again here, so the callback gets a null indicator when no view is
        // attached. The resource string is resolved before the use case runs, so unset resources
        // throw after the indicator is shown but before any loading starts.
        loadGamesUseCase.run(getGameLimit(), new LoadGamesCallback(this, refresh, getView() != null ? getView().getProgressDialog() : null, getResources().getString(R.string.history_cannot_be_loaded)));
    }

    public abstract int getGameLimit();

    @Override
    public void deleteGame(Game game) {
        Number gameId = game.getId();
        if (gameId != null) {
            int id = gameId.intValue();
            GameHistoryView view = getView();
            if (view != null) {
                LoadingIndicator indicator = view.getProgressDialog();
                if (indicator != null) {
                    LoadingIndicator.LoadingIndicatorCompanion.show(indicator, null, 1, null);
                }
            }
            getDeleteGameUseCase().run(id, new DeleteGameCallback(this, getView() != null ? getView().getProgressDialog() : null, getResources().getString(R.string.game_cannot_be_deleted)));
        }
    }

    public final Resources getResources() {
        Resources resources = this.resources;
        if (resources != null) {
            return resources;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("resources");
            return null;
        }
    }

    public final GameDeleteUseCase getDeleteGameUseCase() {
        GameDeleteUseCase gameDeleteUseCase = this.deleteGameUseCase;
        if (gameDeleteUseCase != null) {
            return gameDeleteUseCase;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("deleteGameUseCase");
            return null;
        }
    }
}
