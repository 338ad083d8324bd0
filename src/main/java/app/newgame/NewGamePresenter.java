/*
 * Declares the calls a new-game screen makes: create a game in player or team mode, or load a
 * stored game by id.
 */
package app.newgame;

import mvp.Presenter;

import java.util.List;

import net.weltanex.belotescore.data.models.Game;

public interface NewGamePresenter extends Presenter<NewGameView> {

  public void createPlayersGame(Game game, List<String> players, Integer dealerId);

  void createTeamGame(Game game);

  void loadGame(long gameId);
}
