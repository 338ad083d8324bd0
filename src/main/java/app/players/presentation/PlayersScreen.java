/*
 * Players view that also supplies the indicator shown while loading.
 */
package app.players.presentation;

import loading.LoadingIndicator;

public interface PlayersScreen extends PlayersView {

    LoadingIndicator getLoadingIndicator();
}
