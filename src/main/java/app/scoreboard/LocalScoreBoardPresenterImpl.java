/*
 * Local scoreboard presenter that takes all its behaviour from ScoreBoardBasePresenter, bound to
 * LocalScoreBoardView.
 */
package app.scoreboard;

public final class LocalScoreBoardPresenterImpl extends ScoreBoardBasePresenter<LocalScoreBoardView>
      implements LocalScoreBoardPresenter {
   
   }
