package app.players.presentation;

import mvp.BaseView;

import java.util.List;

import net.weltanex.belotescore.data.models.Player;

/**
 * A view that shows a list of players.
 */
public interface PlayersView extends BaseView {

    /**
     * Called by the presenter only while a view is attached.
     */
    void showPlayers(List<Player> players);
}
