/*
 * View type for the local scoreboard; it adds nothing to ScoreBoardView.
 */
package app.scoreboard;

public interface LocalScoreBoardView extends ScoreBoardView {
 
   }
