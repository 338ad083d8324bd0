/*
 * Presenter contract for the players screen, listing the actions the screen can trigger and the
 * date range kept for the statistics views.
 */
package app.players.ui;

import kotlin.Pair;

import mvp.Presenter;

import net.weltanex.belotescore.data.models.Player;

public interface PlayersView extends Presenter<PlayersScreen> {
    void disablePlayer(Player player);

    void updatePlayer(Player player);

    void loadGameCounts(Player player);

    void mergePlayers(Player masterPlayer, Player slavePlayer);

    /**
     * PlayersPresenter passes this id, boxed, to its active-players use case.
     */
    void loadPlayers(int gameId);

    void onCountsChanged(Pair<Long, Long> counts);

    /**
     * The range last given to onCountsChanged; null for all time.
     */
    Pair<Long, Long> getDateRange();
}
