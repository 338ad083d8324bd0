/*
 * Provider of the app.gamemanagement GameManagementPresenter: get calls
 * ViewModelModule2.provideSearchPresenter, which returns a new GameManagementComponent each time.
 * This type is distinct from the app.ui.gamemanagement one that StatsStoreFactory provides.
 */
package app.di2;

import app.gamemanagement.GameManagementPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RoundPresenterFactory implements Provider<GameManagementPresenter> {
  private final ViewModelModule2 module;

  public RoundPresenterFactory(ViewModelModule2 module) {
    this.module = module;
  }

  public static RoundPresenterFactory create(ViewModelModule2 module) {
    return new RoundPresenterFactory(module);
  }

  public static GameManagementPresenter provideRoundPresenter(ViewModelModule2 viewModelModule) {
    return Preconditions.checkNotNullFromProvides(
        viewModelModule.provideSearchPresenter());
  }

  @Override
  public GameManagementPresenter get() {
    return provideRoundPresenter(module);
  }
}
