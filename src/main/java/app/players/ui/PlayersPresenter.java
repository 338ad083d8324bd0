/*
 * Presenter for the players screen. It runs use cases to load, update, disable and merge players
 * and to count a player's games and rounds, then passes the results back to the attached
 * PlayersScreen. Dependencies arrive in public fields through PresenterFieldSetters, and each
 * getter throws if its field was never set. Most actions first show the screen's loading
 * indicator, then run a use case with a callback that reports through the message host. Every view
 * access is null-checked, so a detached screen simply receives nothing.
 */
package app.players.ui;

import android.content.res.Resources;
import android.database.sqlite.SQLiteConstraintException;

import app.scoring.FetchPlayerStatsUseCase;
import app.scoring.FetchPlayersByIdUseCase;
import app.scoring.UpdatePlayerUseCase;

import app.usecase.BaseUseCase;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import app.merge.GameDataSource;
import app.merge.MergePlayersRequest;

import mvp.BasePresenter;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.data.models.Player;

import callbacks.ItemCallback;

import app.stats.GameRoundCounts;

import loading.LoadingIndicator;

public final class PlayersPresenter extends BasePresenter<PlayersScreen> implements PlayersView {
    /**
     * Counts games and rounds for one int player id; used by loadGameCounts.
     */
    public FetchPlayerStatsUseCase getGameAndRoundCountsUseCase;
    /**
     * Run with a MergePlayersRequest in mergePlayers; it yields the player the screen navigates
     * to.
     */
    public GameDataSource mergeTwoPlayersUseCase;
    public Resources resources;
    /**
     * Run with a boxed int id in loadPlayers; it yields the list of players shown.
     */
    public FetchPlayersByIdUseCase getActivePlayersUseCase;

    /**
     * Shared by updatePlayer and disablePlayer.
     */
    public UpdatePlayerUseCase updatePlayerUseCase;
    /**
     * Last range passed to onCountsChanged; null until the first call.
     */
    private Pair<Long, Long> dateRange;

    public PlayersPresenter() {
    }

    /**
     * Lets the separate callback classes in this package reach the presenter's current view.
     * Callers treat a null result as a detached screen.
     */
    public static final PlayersScreen getView(PlayersPresenter presenter) {
        return presenter.getView();
    }

    public final FetchPlayersByIdUseCase getActivePlayersUseCase() {
        FetchPlayersByIdUseCase getActivePlayersUseCase = this.getActivePlayersUseCase;
        if (getActivePlayersUseCase != null) {
            return getActivePlayersUseCase;
        }
        // Throws the Kotlin uninitialized-property exception when the setter has not run, so the
        // return after it is never reached. The other getters follow the same pattern.
        Intrinsics.throwUninitializedPropertyAccessException("getActivePlayersUseCase");
        return null;
    }

    public final FetchPlayerStatsUseCase getGameAndRoundCountsUseCase() {
        FetchPlayerStatsUseCase getGameAndRoundCountsUseCase = this.getGameAndRoundCountsUseCase;
        if (getGameAndRoundCountsUseCase != null) {
            return getGameAndRoundCountsUseCase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("getGameAndRoundCountsUseCase");
        return null;
    }

    public final GameDataSource getMergeTwoPlayersUseCase() {
        GameDataSource gameDataSource = this.mergeTwoPlayersUseCase;
        if (gameDataSource != null) {
            return gameDataSource;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mergeTwoPlayersUseCase");
        return null;
    }

    public final Resources getResources() {
        Resources resources = this.resources;
        if (resources != null) {
            return resources;
        }
        Intrinsics.throwUninitializedPropertyAccessException("resources");
        return null;
    }

    public final UpdatePlayerUseCase getUpdatePlayerUseCase() {
        UpdatePlayerUseCase updatePlayerUseCase = this.updatePlayerUseCase;
        if (updatePlayerUseCase != null) {
            return updatePlayerUseCase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("updatePlayerUseCase");
        return null;
    }

    @Override
    public void disablePlayer(Player player) {
        Intrinsics.checkNotNullParameter(player, "player");
        // Stays null when no screen is attached, in which case the callback receives a null host.
        LoadingIndicator loadingIndicator = null;
        LoadingIndicator messageHost;
        PlayersScreen playersScreen = getView();
        // Loading is shown only when both a screen and its message host exist.
        if (playersScreen != null && (messageHost = playersScreen.getMessageHost()) != null) {
            LoadingIndicator.LoadingIndicatorCompanion.show(messageHost, null, 1, null);
        }
        BaseUseCase useCase = getUpdatePlayerUseCase();
        PlayersScreen playersScreen2 = getView();
        if (playersScreen2 != null) {
            loadingIndicator = playersScreen2.getMessageHost();
        }
        String string = getResources().getString(R.string.player_cannot_be_disabled);
        // Runs the shared update use case. DisablePlayerCallback gets the
        // player_cannot_be_disabled text for its error reporting and calls onPlayerDisabled on
        // success.
        useCase.run(player, new DisablePlayerCallback(this, loadingIndicator, string));
    }

    @Override
    public void updatePlayer(Player player) {
        Intrinsics.checkNotNullParameter(player, "player");
        LoadingIndicator messageHost;
        PlayersScreen playersScreen = getView();
        if (playersScreen != null && (messageHost = playersScreen.getMessageHost()) != null) {
            LoadingIndicator.LoadingIndicatorCompanion.show(messageHost, null, 1, null);
        }
        // Uses an inline callback rather than an ErrorHandlingObserver, so this method chooses the
        // error text and hides the loading indicator itself.
        getUpdatePlayerUseCase().run(player, new ItemCallback<Player>() {
            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                super.onError(e);
                LoadingIndicator messageHost;
                Resources resources = PlayersPresenter.this.getResources();
                Throwable cause = e.getCause();
                // A SQLiteConstraintException as the cause of the cause selects the duplicate-name
                // warning. Example: a wrapper around a wrapper around that exception gives
                // same_player_name_warning; any other failure, including a constraint exception
                // only one level deep, gives player_cannot_be_updated.
                int resourceId = (cause != null ? cause.getCause() : null) instanceof SQLiteConstraintException ? R.string.same_player_name_warning : R.string.player_cannot_be_updated;
                String string = resources.getString(resourceId);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(\n   \u2026updated\n                )");
                PlayersScreen view = PlayersPresenter.getView(PlayersPresenter.this);
                // With no screen or host, the message is dropped.
                if (view == null || (messageHost = view.getMessageHost()) == null) {
                    return;
                }
                LoadingIndicator.LoadingIndicatorCompanion.showError(messageHost, string, null, null, 6, null);
            }

            @Override
            public void onSuccess(Player t) {
                Intrinsics.checkNotNullParameter(t, "t");
                LoadingIndicator messageHost;
                PlayersScreen view = PlayersPresenter.getView(PlayersPresenter.this);
                if (view != null && (messageHost = view.getMessageHost()) != null) {
                    // Hides the loading indicator shown at the start; on failure, showError is
                    // called instead.
                    LoadingIndicator.LoadingIndicatorCompanion.hideLoading(messageHost, null, 1, null);
                }
                PlayersScreen view2 = PlayersPresenter.getView(PlayersPresenter.this);
                if (view2 != null) {
                    view2.onPlayerUpdated(t);
                }
            }
        });
    }

    @Override
    public void loadGameCounts(Player player) {
        Intrinsics.checkNotNullParameter(player, "player");
        // A player without an id gets no counts: the use case is skipped and the screen is not
        // told.
        Number playerId = player.getPlayerId();
        if (playerId != null) {
            // intValue truncates, so for example the long 4294967297 becomes 1.
            int intValue = playerId.intValue();
            getGameAndRoundCountsUseCase().run(intValue, new ItemCallback<GameRoundCounts>() {
                // Only success is overridden, so errors get ItemCallback's default handling; no
                // loading indicator is shown for counts.
                @Override
                public void onSuccess(GameRoundCounts t) {
                    Intrinsics.checkNotNullParameter(t, "t");
                    PlayersScreen view = PlayersPresenter.getView(PlayersPresenter.this);
                    if (view != null) {
                        view.showCounts(t.getGameCount(), t.getRoundCount());
                    }
                }
            });
        }
    }

    @Override
    public void mergePlayers(Player masterPlayer, Player slavePlayer) {
        Intrinsics.checkNotNullParameter(masterPlayer, "masterPlayer");
        Intrinsics.checkNotNullParameter(slavePlayer, "slavePlayer");
        LoadingIndicator loadingIndicator = null;
        LoadingIndicator messageHost;
        PlayersScreen playersScreen = getView();
        if (playersScreen != null && (messageHost = playersScreen.getMessageHost()) != null) {
            LoadingIndicator.LoadingIndicatorCompanion.show(messageHost, null, 1, null);
        }
        BaseUseCase mergeTwoPlayersUseCase = getMergeTwoPlayersUseCase();
        // The master player comes first and the slave player second; MergePlayersCallback
        // navigates to the player the use case returns.
        MergePlayersRequest request = new MergePlayersRequest(masterPlayer, slavePlayer);
        PlayersScreen playersScreen2 = getView();
        if (playersScreen2 != null) {
            loadingIndicator = playersScreen2.getMessageHost();
        }
        String string = getResources().getString(R.string.players_cannot_be_merged);
        mergeTwoPlayersUseCase.run(request, new MergePlayersCallback(this, loadingIndicator, string));
    }

    @Override
    public void loadPlayers(int playerId) {
        LoadingIndicator loadingIndicator = null;
        LoadingIndicator messageHost;
        PlayersScreen playersScreen = getView();
        if (playersScreen != null && (messageHost = playersScreen.getMessageHost()) != null) {
            LoadingIndicator.LoadingIndicatorCompanion.show(messageHost, null, 1, null);
        }
        BaseUseCase activePlayersUseCase = getActivePlayersUseCase();
        // Boxed so it can be passed as the use case's request object.
        Integer boxedPlayerId = playerId;
        PlayersScreen playersScreen2 = getView();
        if (playersScreen2 != null) {
            loadingIndicator = playersScreen2.getMessageHost();
        }
        // Passed to LoadPlayersCallback for its error reporting; on success the callback shows the
        // list.
        String string = getResources().getString(R.string.players_cannot_be_loaded);
        activePlayersUseCase.run(boxedPlayerId, new LoadPlayersCallback(this, loadingIndicator, string));
    }

    @Override
    public void onCountsChanged(Pair<Long, Long> pair) {
        // The statistics fragments read it back when the activity refreshes them.
        this.dateRange = pair;
    }

    @Override
    public Pair<Long, Long> getDateRange() {
        return this.dateRange;
    }
}
