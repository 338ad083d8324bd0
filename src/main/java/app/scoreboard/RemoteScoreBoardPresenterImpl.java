/*
 * Remote scoreboard presenter that takes all its behaviour from ScoreBoardBasePresenter, bound to
 * RemoteScoreBoardView.
 */
package app.scoreboard;

public final class RemoteScoreBoardPresenterImpl
      extends ScoreBoardBasePresenter<RemoteScoreBoardView> implements RemoteScoreBoardPresenter {
   
   }
