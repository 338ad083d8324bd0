/*
 * Screen side of the new-game presenter: supplies a loader and receives created or loaded games.
 */
package app.newgame;

import loading.LoadingIndicator;
import mvp.BaseView;

import net.weltanex.belotescore.data.models.Game;

public interface NewGameView extends BaseView {

  LoadingIndicator getLoader();

  void showGameCreated(Game game);

  void showGameLoaded(Game game);
}
