/*
 * Scoreboard presenter contract bound to LocalScoreBoardView, with no methods of its own.
 */
package app.scoreboard;

public interface LocalScoreBoardPresenter extends ScoreBoardPresenter<LocalScoreBoardView> {
  
   }
