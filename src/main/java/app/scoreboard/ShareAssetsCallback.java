/*
 * Observer for the score-sharing request that passes the created score image to the presenter's
 * current view. The loading indicator and error message go to the ErrorHandlingObserver
 * constructor; handleError itself does nothing.
 */
package app.scoreboard;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import loading.LoadingIndicator;
import app.scoring.ErrorHandlingObserver;
import app.scoring2.ScoreImage;

public final class ShareAssetsCallback extends ErrorHandlingObserver<ScoreImage> {
      final ScoreBoardBasePresenter<?> presenter;

      @Override
      public void handleError(@NotNull Throwable e) {
      }

      @Override
      public Unit handleResult( @NotNull ScoreImage t) {
         // Returns null when there is no view and Unit.INSTANCE after delivering the image.
         ScoreBoardView view = ScoreBoardBasePresenter.getView(this.presenter);
         Unit result;
         if (view == null) {
            result = null;
         } else {
            view.onSharingAssetsCreated(t);
            result = Unit.INSTANCE;
         }
         return result;
      }
   
      ShareAssetsCallback(ScoreBoardBasePresenter presenter1, LoadingIndicator loadingIndicator, String message) {
         super(loadingIndicator, message, null, false, false, 28, null);
         this.presenter = presenter1;
      }
   }
