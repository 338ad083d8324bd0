/*
 * Scoreboard view contract. It receives the created sharing image and the loaded round scores with
 * the team player counts, and provides the progress handler that presenters show and pass to their
 * callbacks.
 */
package app.scoreboard;

import java.util.List;

import mvp.BaseView;
import loading.LoadingIndicator;
import app.scoring2.RoundScore;
import app.scoring2.ScoreImage;

public interface ScoreBoardView extends BaseView {
          void onSharingAssetsCreated(ScoreImage scoreImage);

      void onGameSummaryStatisticsLoaded(int teamAPlayersCount, int teamBPlayersCount, List<RoundScore> items);

      /**
       * May return null, and presenters skip showing progress in that case.
       */
      LoadingIndicator getProgressHandler();

     public final class Defaults {
          // Calls onGameSummaryStatisticsLoaded with items defaulting to null when bit 4 of the mask is set.
          public static void onGameSummaryStatisticsLoaded(ScoreBoardView view, int teamAPlayersCount, int teamBPlayersCount,
                List items, int mask, Object handler) {
               if (handler != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onGameSummaryStatisticsUseCaseLoaded");
               }
               // For example, mask 4 gives 4 & 4 = 4, which is non-zero, so null is passed; mask 0
               // passes items unchanged.
               view.onGameSummaryStatisticsLoaded(teamAPlayersCount, teamBPlayersCount, (mask & 4) != 0 ? null : items);
          }
     }
   
}
