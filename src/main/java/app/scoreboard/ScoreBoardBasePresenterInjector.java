/*
 * Static setters for the four public dependency fields of ScoreBoardBasePresenter. The resources
 * and both use cases must be set before shareGame or loadGameSummary runs, because their getters
 * throw while unset.
 */
package app.scoreboard;

import android.content.res.Resources;

import app.jallalor.AuthManager;
import app.scoring.GameStatsUseCase;
import app.scoring.ShareGameUseCase;

public final class ScoreBoardBasePresenterInjector<V extends ScoreBoardView>{
          public static final <V extends ScoreBoardView> void injectResources(
 ScoreBoardBasePresenter<V> o, Resources res) {
            o.resources = res;
         }

         public static final <V extends ScoreBoardView> void injectGetGameSummaryStatisticsUseCase(
 ScoreBoardBasePresenter<V> basePresenter, GameStatsUseCase useCase) {
            basePresenter.getGameSummaryStatisticsUseCase = useCase;
         }

         public static final <V extends ScoreBoardView> void injectGenerateScoreSharingAssetsUseCase(ScoreBoardBasePresenter<V> obj, ShareGameUseCase useCase) {
               obj.generateScoreSharingAssetsUseCase = useCase;
            }

         /**
          * authenticationManager has no checked getter, so it simply stays null if this setter is
          * never called.
          */
         public static final <V extends ScoreBoardView> void injectAuthenticationManager(ScoreBoardBasePresenter<V> obj, AuthManager authManager) {
               obj.authenticationManager = authManager;
            }
      }
