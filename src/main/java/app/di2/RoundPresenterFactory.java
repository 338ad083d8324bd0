package app.di2;

import app.gamemanagement.GameManagementPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RoundPresenterFactory implements Provider<GameManagementPresenter> {
  public static GameManagementPresenter provideRoundPresenter(ViewModelModule2 viewModelModule) {
    return Preconditions.checkNotNullFromProvides(
        viewModelModule.provideSearchPresenter());
  }

  // Used only through the static method.
  @Override
  public GameManagementPresenter get() {
    throw new UnsupportedOperationException();
  }
}
