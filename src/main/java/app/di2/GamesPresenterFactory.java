/*
 * Provider of HistoryPresenter: each get takes a GamesListUseCase from its provider and passes it
 * to ViewModelModule2.provideGamesPresenter, which null-checks it and returns a new
 * CreateGameHistoryPresenter built around it. A null use case throws inside the module before any
 * presenter exists; a null presenter throws here.
 */
package app.di2;

import app.game.history.HistoryPresenter;
import app.scoring.GamesListUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GamesPresenterFactory implements Provider<HistoryPresenter> {
  private final ViewModelModule2 module;
  private final Provider<GamesListUseCase> loadGamesUseCaseProvider;

  public GamesPresenterFactory(ViewModelModule2 module, Provider<GamesListUseCase> loadGamesUseCaseProvider) {
    this.module = module;
    this.loadGamesUseCaseProvider = loadGamesUseCaseProvider;
  }

  public static GamesPresenterFactory create(ViewModelModule2 module, Provider<GamesListUseCase> loadGamesUseCaseProvider) {
    return new GamesPresenterFactory(module, loadGamesUseCaseProvider);
  }

  public static HistoryPresenter provideGamesPresenter(ViewModelModule2 viewModelModule,
      GamesListUseCase loadGamesUseCase) {
    return Preconditions.checkNotNullFromProvides(
        viewModelModule.provideGamesPresenter(loadGamesUseCase));
  }

  @Override
  public HistoryPresenter get() {
    return provideGamesPresenter(module, loadGamesUseCaseProvider.get());
  }
}
