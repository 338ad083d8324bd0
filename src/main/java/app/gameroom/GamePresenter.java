/*
 * Contract through which the view asks for a game to be published.
 */
package app.gameroom;

import net.weltanex.belotescore.data.models.Game;

import mvp.Presenter;

public interface GamePresenter extends Presenter<GameView> {
    void publishGame(Game game);
}
