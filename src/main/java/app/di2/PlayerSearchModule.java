/*
 * Builds the player search presenter from two use cases; the application given to the constructor
 * is only checked for null and not kept.
 */
package app.di2;

import kotlin.jvm.internal.Intrinsics;
import app.playersearch.PlayerSearchPresenter;
import app.playersearch.PlayerSearchPresenterImpl;
import app.scoring.FetchAvailablePlayersUseCase;
import app.scoring.FetchPlayersUseCase;
import net.weltanex.belotescore.ScoreApp;

public class PlayerSearchModule {
  public PlayerSearchModule(ScoreApp scoreApp) {
    Intrinsics.checkNotNullParameter(scoreApp, "scoreApp");
  }

  /**
   * Both use cases are checked for null before construction, so a missing one fails here rather
   * than later inside the presenter.
   */
  public final PlayerSearchPresenter providePlayerSearch(FetchPlayersUseCase searchPlayersUseCase,
      FetchAvailablePlayersUseCase searchRecentPlayersUseCase) {
    Intrinsics.checkNotNullParameter(searchPlayersUseCase, "searchPlayersUseCase");
    Intrinsics.checkNotNullParameter(searchRecentPlayersUseCase, "searchRecentPlayersUseCase");
    return new PlayerSearchPresenterImpl(searchPlayersUseCase, searchRecentPlayersUseCase);
  }
}
