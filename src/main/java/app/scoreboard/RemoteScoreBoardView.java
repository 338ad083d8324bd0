/*
 * View type for the remote scoreboard; it adds nothing to ScoreBoardView.
 */
package app.scoreboard;

public interface RemoteScoreBoardView extends ScoreBoardView {
  
   }
