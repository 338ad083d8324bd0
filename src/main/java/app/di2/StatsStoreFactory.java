/*
 * Provider of the app.ui.gamemanagement GameManagementPresenter: get calls
 * FeatureModule.provideStatsStore, which returns a new GameManagementPresenterImpl each time, with
 * no dependencies and no cache. A null result throws.
 */
package app.di2;

import app.ui.gamemanagement.GameManagementPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StatsStoreFactory implements Provider<GameManagementPresenter> {
  private final FeatureModule module;

  public StatsStoreFactory(FeatureModule module) {
    this.module = module;
  }

  public static StatsStoreFactory create(FeatureModule module) {
    return new StatsStoreFactory(module);
  }

  public static GameManagementPresenter provideStatsStore(FeatureModule module) {
    return Preconditions.checkNotNullFromProvides(
        module.provideStatsStore());
  }

  @Override
  public GameManagementPresenter get() {
    return provideStatsStore(module);
  }
}
