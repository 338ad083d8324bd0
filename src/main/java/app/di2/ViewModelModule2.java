/*
 * Builds presenter objects for several screens; every method returns a new instance, and only
 * provideGamesPresenter takes a dependency, the GamesListUseCase it wraps. Method names do not
 * match what they build: provideStatsPresenter makes a ScoreEntry, provideRoundPresenter a
 * GameBroadcastPresenter and provideSearchPresenter a GameManagementComponent.
 */
package app.di2;

import net.weltanex.belotescore.ScoreApp;

import kotlin.jvm.internal.Intrinsics;
import app.following.FollowingRequestConsentPresenter;
import app.following.ScoreEntry;
import app.game.history.CreateGameHistoryPresenter;
import app.game.history.HistoryPresenter;
import app.gameroom.GameBroadcastPresenter;
import app.gameroom.GamePresenter;
import app.gamemanagement.GameManagementComponent;
import app.gamemanagement.GameManagementPresenter;
import app.rooms.join.ConcreteJoinPresenter;
import app.rooms.join.GamesPresenter;
import app.scoring.GamesListUseCase;
import app.settings.RemoveAdsAdapter;
import app.settings.SettingsStore;

public class ViewModelModule2 {
  /**
   * The application is only null-checked; the module stores no fields, so any instance behaves the
   * same.
   */
  public ViewModelModule2(ScoreApp scoreApp) {
    Intrinsics.checkNotNullParameter(scoreApp, "scoreApp");
  }

  public final FollowingRequestConsentPresenter provideStatsPresenter() {
    return new ScoreEntry();
  }

  public final GamePresenter provideRoundPresenter() {
    return new GameBroadcastPresenter();
  }

  public final HistoryPresenter provideGamesPresenter(GamesListUseCase loadGamesUseCase) {
    // A null use case fails here, before the presenter is constructed.
    Intrinsics.checkNotNullParameter(loadGamesUseCase, "loadGamesUseCase");
    return new CreateGameHistoryPresenter(loadGamesUseCase);
  }

  public final GameManagementPresenter provideSearchPresenter() {
    return new GameManagementComponent();
  }

  public final GamesPresenter provideHistoryPresenter() {
    return new ConcreteJoinPresenter();
  }

  public final SettingsStore provideSettingsPresenter() {
    return new RemoveAdsAdapter();
  }
}
