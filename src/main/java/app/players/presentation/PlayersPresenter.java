package app.players.presentation;

import mvp.Presenter;

/**
 * A Presenter for the Players.
 */
public interface PlayersPresenter extends Presenter<PlayersScreen> {

    /**
     * Starts loading; results arrive through the view's showPlayers.
     */
    void loadPlayers();
}
