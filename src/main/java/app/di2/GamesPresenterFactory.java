package app.di2;

import app.game.history.HistoryPresenter;
import app.scoring.GamesListUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GamesPresenterFactory implements Provider<HistoryPresenter> {
  public static HistoryPresenter provideGamesPresenter(ViewModelModule2 viewModelModule,
      GamesListUseCase loadGamesUseCase) {
    return Preconditions.checkNotNullFromProvides(
        viewModelModule.provideGamesPresenter(loadGamesUseCase));
  }

  // Used only through the static method.
  @Override
  public HistoryPresenter get() {
    throw new UnsupportedOperationException();
  }
}
