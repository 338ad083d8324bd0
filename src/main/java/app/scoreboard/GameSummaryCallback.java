/*
 * Observer for the game summary statistics request. It hands the loaded round scores to the
 * presenter's current view, together with the two team player counts fixed when it was created.
 * The loading indicator and error message go to the ErrorHandlingObserver constructor; handleError
 * itself does nothing.
 */
package app.scoreboard;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import loading.LoadingIndicator;
import app.scoring.ErrorHandlingObserver;
import app.scoring2.RoundScore;

public final class GameSummaryCallback  extends ErrorHandlingObserver<List<RoundScore>> {
      /**
       * Team A player count, passed back unchanged to the view with the results.
       */
      final int first;

      /**
       * Team B player count, passed back unchanged in the same way.
       */
      final int second;

      final ScoreBoardBasePresenter<?>  presenter;

      @Override
      public void handleError(@NotNull Throwable e) {
      }

      @Override
      public Unit handleResult(@NotNull List<RoundScore> t) {
         // Returns null when there is no view and Unit.INSTANCE after delivering the scores.
         ScoreBoardView view = ScoreBoardBasePresenter.getView(this.presenter);
         Unit result;
         if (view == null) {
            result = null;
         } else {
            view.onGameSummaryStatisticsLoaded(this.first, this.second, t);
            result = Unit.INSTANCE;
         }
         return result;
      }
   
          GameSummaryCallback(ScoreBoardBasePresenter  presenter1, int first1, int second1, LoadingIndicator loadingIndicator, String message) {
            super(loadingIndicator, message, null, false, false, 28, null);
            this.first = first1;
            this.second = second1;
            this.presenter = presenter1;
         }
   }
