/*
 * Scoreboard presenter contract bound to RemoteScoreBoardView, with no methods of its own.
 */
package app.scoreboard;

public interface RemoteScoreBoardPresenter extends ScoreBoardPresenter<RemoteScoreBoardView> {
      
   
   }
