/*
 * View contract that the players presenter drives. It receives loaded players, counts and the
 * outcomes of update, disable and merge actions, and supplies the message host used for loading
 * and error display.
 */
package app.players.ui;

import java.util.List;

import mvp.BaseView;

import net.weltanex.belotescore.data.models.Player;

import loading.LoadingIndicator;

public interface PlayersScreen extends BaseView {
    void navigateToPlayer(Player player);

    void onPlayerDisabled(Player player);

    void onPlayerUpdated(Player player);

    void showCounts(int gameCount, int roundCount);

    void showPlayers(List<Player> players);

    /**
     * May be null; the presenter checks it before every use.
     */
    LoadingIndicator getMessageHost();
}
