/*
 * Loads players for the attached PlayersScreen. loadPlayers shows the view's loading indicator,
 * then runs FetchPlayersByIdUseCase with a PlayersLoadObserver that carries the indicator and a
 * localized error message. The observer passes the result to the view only if one is still
 * attached when it arrives. Resources must be injected through PresenterResourcesInjector before
 * loadPlayers is called.
 */
package app.players.presentation;

import android.content.res.Resources;

import kotlin.Unit;

import java.util.List;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.data.models.Player;

import app.scoring.ErrorHandlingObserver;
import app.scoring.FetchPlayersByIdUseCase;

import loading.LoadingIndicator;

/**
 * The implementation of the PlayersPresenter.
 */
public final class PlayersPresenterImpl extends BasePresenter<PlayersScreen> implements PlayersPresenter {

    /**
     * Public so the injector can set it. It stays null until then.
     */
    public Resources resources;

    private final FetchPlayersByIdUseCase activePlayersUseCase;

    public PlayersPresenterImpl(FetchPlayersByIdUseCase getActivePlayersUseCase) {
        this.activePlayersUseCase = getActivePlayersUseCase;
    }

    @Override
    public void loadPlayers() {
        PlayersScreen view = getView();
        if (view != null) {
            LoadingIndicator loadingIndicator = view.getLoadingIndicator();
            if (loadingIndicator != null) {
                // Shows the indicator with its default argument
                LoadingIndicator.LoadingIndicatorCompanion.show(loadingIndicator, null, 1, null);
            }
        }
        // getView() is read again here, so a detached view yields a null indicator. A missing
        // resources field makes getString throw before the use case runs.
        activePlayersUseCase.run(
                -1,
                new PlayersLoadObserver(
                        this,
                        getView() != null ? getView().getLoadingIndicator() : null,
                        getResources().getString(R.string.players_cannot_be_loaded)));
    }

    public final Resources getResources() {
        return resources;
    }

    /**
     * Static, so it holds the presenter through an explicit field.
     */
    static final class PlayersLoadObserver extends ErrorHandlingObserver<List<Player>> {

        final PlayersPresenterImpl presenter;

        PlayersLoadObserver(PlayersPresenterImpl presenter,
                            LoadingIndicator loadingIndicator,
                            String message) {

            super(loadingIndicator, message, null, false, false, 28, null);
            this.presenter = presenter;
        }

        @Override
        public void handleError(Throwable e) {
        }

        @Override
        public Unit handleResult(List<Player> players) {
            // If the view has detached, the players are dropped and null is returned instead of
            // Unit.a.
            PlayersScreen view = presenter.getView();
            // The view is checked when the result arrives, not when the load started.
            if (view != null) {
                view.showPlayers(players);
                return Unit.INSTANCE;
            }
            return null;
        }
    }
}
