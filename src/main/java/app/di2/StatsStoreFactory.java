package app.di2;

import app.ui.gamemanagement.GameManagementPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StatsStoreFactory implements Provider<GameManagementPresenter> {
  public static GameManagementPresenter provideStatsStore(FeatureModule module) {
    return Preconditions.checkNotNullFromProvides(
        module.provideStatsStore());
  }

  // Used only through the static method.
  @Override
  public GameManagementPresenter get() {
    throw new UnsupportedOperationException();
  }
}
