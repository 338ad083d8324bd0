/*
 * Shared scoreboard logic for creating a game's score-sharing assets and loading its summary
 * statistics. Both operations show the view's progress indicator, then run a use case with
 * ShareAssetsCallback or GameSummaryCallback. Each callback gets the indicator and a localized
 * error message, and later reaches the view through the static getView. Use cases and resources
 * are public fields set by ScoreBoardBasePresenterInjector and read through getters that throw
 * while a field is unset.
 */
package app.scoreboard;

import android.content.res.Resources;

import jallalor.game.AbstractGame;

import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.jallalor.AuthManager;
import mvp.BasePresenter;
import loading.LoadingIndicator;
import app.scoring.GameStatsUseCase;
import app.scoring.ShareGameUseCase;
import app.usecase.BaseUseCase;

public abstract class ScoreBoardBasePresenter<View extends ScoreBoardView>
      extends BasePresenter<View> implements ScoreBoardPresenter<View> {
      /**
       * These fields are public so the injector can assign them; authenticationManager has no
       * getter in this class.
       */
      public ShareGameUseCase generateScoreSharingAssetsUseCase;
      public GameStatsUseCase getGameSummaryStatisticsUseCase;
      public Resources resources;
      public AuthManager authenticationManager;


      /**
       * Returns the field, or throws UninitializedPropertyAccessException naming it; the return
       * after the throw is never reached.
       */
      @NotNull
      public final ShareGameUseCase getGenerateScoreSharingAssetsUseCase() {
            ShareGameUseCase useCase = this.generateScoreSharingAssetsUseCase;
            if (useCase != null) {
               return useCase;
            }
            Intrinsics.throwUninitializedPropertyAccessException("generateScoreSharingAssetsUseCase");
            return null;
         }

      @NotNull
      public final GameStatsUseCase getGetGameSummaryStatisticsUseCase() {
            GameStatsUseCase useCase = this.getGameSummaryStatisticsUseCase;
            if (useCase != null) {
               return useCase;
            }
            Intrinsics.throwUninitializedPropertyAccessException("getGameSummaryStatisticsUseCase");
            return null;
         }

      /**
       * Same unset-field check; resources supply the error strings passed to both callbacks.
       */
      @NotNull
      public final Resources getResources() {
            Resources res = this.resources;
            if (res != null) {
               return res;
            }
            Intrinsics.throwUninitializedPropertyAccessException("resources");
            return null;
         }

         @Override
      public void shareGame(@Nullable AbstractGame<?, ?> game) {
            LoadingIndicator loadingIndicator = null;
            ScoreBoardView view = this.getView();
            // Progress is shown only when a view exists and has a progress handler.
            if (view != null) {
               LoadingIndicator progressHandler = view.getProgressHandler();
               if (progressHandler != null) {
                  LoadingIndicator.LoadingIndicatorCompanion.show(progressHandler, null, 1, null);
               }
            }

            // Without a game, no use case runs.
            if (game != null) {
               BaseUseCase useCase = this.getGenerateScoreSharingAssetsUseCase();
               ScoreBoardView currentView = this.getView();
               if (currentView != null) {
                  // The view is read again for the handler given to the callback; with no view,
                  // the callback gets null.
                  loadingIndicator = currentView.getProgressHandler();
               }

               // The error text comes from the sharing_assets_creation_error string resource.
               ShareAssetsCallback callback = new ShareAssetsCallback(this, loadingIndicator, this.getResources().getString(R.string.sharing_assets_creation_error));
               useCase.run(game, callback);
            }

         }

         @Override
      public void loadGameSummary( @NotNull AbstractGame<?, ?> game, int teamAPlayerCount,
                                         int teamBPlayerCount,  boolean showProgress) {
            LoadingIndicator loadingIndicator = null;
            ScoreBoardView view;
            LoadingIndicator progressHandler;
            // showProgress only controls showing the indicator. The handler is still given to the
            // callback below whenever the view has one, so showProgress false with a view present
            // still passes that view's handler.
            if (showProgress) {
               view = this.getView();
               if (view != null) {
                  progressHandler = view.getProgressHandler();
                  if (progressHandler != null) {
                     LoadingIndicator.LoadingIndicatorCompanion.show(progressHandler, null, 1, null);
                  }
               }
            }

            view = this.getView();
            if (view != null) {
               progressHandler = view.getProgressHandler();
               if (progressHandler != null) {
                  loadingIndicator = progressHandler;
               }
            }

            GameStatsUseCase useCase = this.getGetGameSummaryStatisticsUseCase();
             String errorMessage = this.getResources().getString(R.string.game_summary_cannot_be_loaded);
             // The team counts travel inside the callback and come back with the loaded scores, so
             // the view receives them unchanged.
             GameSummaryCallback callback = new GameSummaryCallback(this, teamAPlayerCount, teamBPlayerCount, loadingIndicator, errorMessage);
             // The callback is passed to the use case as an RxJava SingleObserver.
             useCase.run(game, (io.reactivex.SingleObserver) callback);
         }

      /**
       * Lets GameSummaryCallback and ShareAssetsCallback read the presenter's current view, which
       * may be null.
       */
      public static final ScoreBoardView getView(final ScoreBoardBasePresenter presenter) {
            return (ScoreBoardView)presenter.getView();
         }
   }
