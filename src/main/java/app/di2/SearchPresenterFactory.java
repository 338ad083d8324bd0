package app.di2;

import app.gameroom.GamePresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchPresenterFactory implements Provider<GamePresenter> {
  public static GamePresenter provideSearchPresenter(ViewModelModule2 viewModelModule) {
    return Preconditions.checkNotNullFromProvides(
        viewModelModule.provideRoundPresenter());
  }

  // Used only through the static method.
  @Override
  public GamePresenter get() {
    throw new UnsupportedOperationException();
  }
}
