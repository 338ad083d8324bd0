/*
 * Scoreboard presenter contract for sharing a game and loading its summary, with the two team
 * player counts and a choice about showing progress.
 */
package app.scoreboard;

import jallalor.game.AbstractGame;

import mvp.Presenter;

public interface ScoreBoardPresenter<V extends ScoreBoardView> extends Presenter<V> {
     
     void shareGame(AbstractGame<?, ?> game);

     void loadGameSummary(AbstractGame<?, ?> game, int teamAPlayerCount,
         int teamBPlayerCount, boolean showProgress);
   
}
