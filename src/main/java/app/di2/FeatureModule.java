package app.di2;

import app.ui.gamemanagement.GameManagementPresenter;
import app.ui.gamemanagement.GameManagementPresenterImpl;
import app.players.ui.PlayersPresenter;
import app.players.ui.PlayersView;
import kotlin.jvm.internal.Intrinsics;
import net.weltanex.belotescore.ScoreApp;

/**
 * Builds two UI objects with no dependencies: provideStatsStore returns a new
 * GameManagementPresenterImpl and provideHistoryStore a new PlayersPresenter typed as PlayersView.
 */
public class FeatureModule {
  /**
   * The application is only checked for null; the module keeps no reference to it.
   */
  public FeatureModule(ScoreApp scoreApp) {
    Intrinsics.checkNotNullParameter(scoreApp, "scoreApp");
  }

  public final GameManagementPresenter provideStatsStore() {
    return new GameManagementPresenterImpl();
  }

  public final PlayersView provideHistoryStore() {
    return new PlayersPresenter();
  }
}
