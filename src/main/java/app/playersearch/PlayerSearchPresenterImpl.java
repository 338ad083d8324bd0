/*
 * Runs the two player searches through their use cases and hands wrapped results to the view. Each
 * method builds its use-case params from the exclusions, adding the name query in searchPlayers.
 * The success callback wraps every returned Player in a Player2 tagged HISTORY for recent results
 * or SEARCH for name results. The caller's request id is passed unchanged to showPlayers, so the
 * view can match each answer to its request. A result that arrives while no view is attached is
 * dropped.
 */
package app.playersearch;

import callbacks.ItemCallback;

import app.game.Tab;

import items.Player2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import mvp.BasePresenter;

import net.weltanex.belotescore.data.models.Player;

import app.scoring.ExcludedPlayersParams;
import app.scoring.FetchAvailablePlayersUseCase;
import app.scoring.FetchPlayersUseCase;
import app.scoring.PlayerExclusionParams;

public final class PlayerSearchPresenterImpl extends BasePresenter<PlayerSearchView> implements PlayerSearchPresenter {
    private final FetchPlayersUseCase searchPlayersUseCase;

    private final FetchAvailablePlayersUseCase searchRecentPlayersUseCase;

    public PlayerSearchPresenterImpl(FetchPlayersUseCase searchPlayersUseCase,
                                     FetchAvailablePlayersUseCase searchRecentPlayersUseCase) {
        this.searchPlayersUseCase = searchPlayersUseCase;
        this.searchRecentPlayersUseCase = searchRecentPlayersUseCase;
    }

    @Override
    public void searchRecentPlayers(int requestId, String[] playersToExclude) {
        searchRecentPlayersUseCase.run(new ExcludedPlayersParams(playersToExclude), new ItemCallback<List<Player>>() {
            @Override
            public void onSuccess(List<Player> t) {
                // The view is read when the result arrives, not when the search starts, so a view
                // that detached in between is seen as null and nothing is shown.
                PlayerSearchView playerSearchView = getView();
                if (playerSearchView != null) {
                    // The list is presized to the result count, so 3 players give an initial
                    // capacity of 3; the default of 10 applies only to an Iterable that is not a
                    // Collection.
                    ArrayList<Player2> player2s = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(t, 10));
                    for (Player player : t) {
                        // HISTORY marks these as recent-player results, where searchPlayers uses
                        // SEARCH for name matches.
                        player2s.add(new Player2(player, Tab.HISTORY));
                    }
                    playerSearchView.showPlayers(requestId, player2s);
                }
            }
        });
    }

    @Override
    public void searchPlayers(int requestId, String playerName, String[] playersToExclude) {
        searchPlayersUseCase.run(new PlayerExclusionParams(playerName, playersToExclude), new ItemCallback<List<Player>>() {
            @Override
            public void onSuccess(List<Player> t) {
                PlayerSearchView playerSearchView = getView();
                if (playerSearchView != null) {
                    ArrayList<Player2> player2s = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(t, 10));
                    for (Player player : t) {
                        player2s.add(new Player2(player, Tab.SEARCH));
                    }
                    playerSearchView.showPlayers(requestId, player2s);
                }
            }
        });
    }
}
