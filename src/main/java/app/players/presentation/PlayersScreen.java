package app.players.presentation;

import ui.LoadingIndicator;

public interface PlayersScreen extends PlayersView {

    /**
     * May return null; the presenter checks before showing it.
     */
    LoadingIndicator getLoadingIndicator();
}
