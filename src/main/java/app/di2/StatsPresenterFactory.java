/*
 * Provider of FollowingRequestConsentPresenter: get calls ViewModelModule2.provideStatsPresenter,
 * which returns a new ScoreEntry on each call, so no two callers share a presenter through this
 * factory. A null result throws.
 */
package app.di2;

import app.following.FollowingRequestConsentPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StatsPresenterFactory implements Provider<FollowingRequestConsentPresenter> {
  private final ViewModelModule2 module;

  public StatsPresenterFactory(ViewModelModule2 module) {
    this.module = module;
  }

  public static StatsPresenterFactory create(ViewModelModule2 module) {
    return new StatsPresenterFactory(module);
  }

  public static FollowingRequestConsentPresenter provideStatsPresenter(
      ViewModelModule2 viewModelModule) {
    return Preconditions.checkNotNullFromProvides(
        viewModelModule.provideStatsPresenter());
  }

  @Override
  public FollowingRequestConsentPresenter get() {
    return provideStatsPresenter(module);
  }
}
