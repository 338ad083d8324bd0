/*
 * Provider of PlayerSearchPresenter: each get obtains a FetchPlayersUseCase and then a
 * FetchAvailablePlayersUseCase and passes both to PlayerSearchModule.providePlayerSearch, which
 * builds a new PlayerSearchPresenterImpl. A null use case throws in the module and a null
 * presenter throws here; nothing is cached, so each call yields a separate presenter.
 */
package app.di2;

import app.playersearch.PlayerSearchPresenter;
import app.scoring.FetchAvailablePlayersUseCase;
import app.scoring.FetchPlayersUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerSearchFactory implements Provider<PlayerSearchPresenter> {
  private final PlayerSearchModule module;
  /**
   * Field names do not follow the types: this one holds FetchPlayersUseCase and the next
   * FetchAvailablePlayersUseCase, and the module receives them in that same order.
   */
  private final Provider<FetchPlayersUseCase> searchPlayersUseCaseProvider;
  private final Provider<FetchAvailablePlayersUseCase> searchRecentPlayersUseCaseProvider;

  public PlayerSearchFactory(PlayerSearchModule module, Provider<FetchPlayersUseCase> searchPlayersUseCaseProvider, Provider<FetchAvailablePlayersUseCase> searchRecentPlayersUseCaseProvider) {
    this.module = module;
    this.searchPlayersUseCaseProvider = searchPlayersUseCaseProvider;
    this.searchRecentPlayersUseCaseProvider = searchRecentPlayersUseCaseProvider;
  }

  public static PlayerSearchFactory create(PlayerSearchModule module, Provider<FetchPlayersUseCase> searchPlayersUseCaseProvider, Provider<FetchAvailablePlayersUseCase> searchRecentPlayersUseCaseProvider) {
    return new PlayerSearchFactory(module, searchPlayersUseCaseProvider, searchRecentPlayersUseCaseProvider);
  }

  public static PlayerSearchPresenter providePlayerSearch(PlayerSearchModule module,
      FetchPlayersUseCase searchPlayersUseCase,
      FetchAvailablePlayersUseCase searchRecentPlayersUseCase) {
    return Preconditions.checkNotNullFromProvides(
        module.providePlayerSearch(searchPlayersUseCase, searchRecentPlayersUseCase));
  }

  @Override
  public PlayerSearchPresenter get() {
    return providePlayerSearch(module, searchPlayersUseCaseProvider.get(), searchRecentPlayersUseCaseProvider.get());
  }
}
