/*
 * Provider of FetchGameUseCase: each get resolves resources, a background scheduler, a main
 * scheduler, a GameRepository and a GameSyncManager, in that order, and hands them to
 * PresentationModule.createGameSync. Its inputs match HistoryUseCaseFactory and
 * RecentUseCaseFactory; only the module method and result type differ. The factory stores
 * providers only, so each call fetches every dependency again; a null result throws.
 */
package app.di2;

import android.content.res.Resources;

import app.scoring.FetchGameUseCase;
import app.jallalor.GameSyncManager;
import app.repository.GameRepository;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class SearchUseCaseFactory implements Provider<FetchGameUseCase> {
  private final PresentationModule module;
  private final Provider<Resources> resourcesProvider;
  /**
   * Shares the Scheduler type with mainProvider; only position in the constructor and create tells
   * them apart, so swapping them would still compile.
   */
  private final Provider<Scheduler> dispatcherProvider;
  private final Provider<Scheduler> mainProvider;
  private final Provider<GameRepository> repositoryProvider;
  /**
   * GameSyncManager is the type SettingsRepositoryFactory provides through
   * FirebaseModule.createGameSyncManager.
   */
  private final Provider<GameSyncManager> syncManagerProvider;

  public SearchUseCaseFactory(PresentationModule module, Provider<Resources> resourcesProvider, Provider<Scheduler> dispatcherProvider, Provider<Scheduler> mainProvider, Provider<GameRepository> repositoryProvider, Provider<GameSyncManager> syncManagerProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mainProvider = mainProvider;
    this.repositoryProvider = repositoryProvider;
    this.syncManagerProvider = syncManagerProvider;
  }

  public static SearchUseCaseFactory create(PresentationModule module, Provider<Resources> resourcesProvider, Provider<Scheduler> dispatcherProvider, Provider<Scheduler> mainProvider, Provider<GameRepository> repositoryProvider, Provider<GameSyncManager> syncManagerProvider) {
    return new SearchUseCaseFactory(module, resourcesProvider, dispatcherProvider, mainProvider, repositoryProvider, syncManagerProvider);
  }

  public static FetchGameUseCase provideSearchUseCase(PresentationModule module,
      Resources resources, Scheduler dispatcher, Scheduler main, GameRepository repository,
      GameSyncManager syncManager) {
    return Preconditions.checkNotNullFromProvides(
        module.createGameSync(resources, dispatcher, main, repository, syncManager));
  }

  @Override
  public FetchGameUseCase get() {
    return provideSearchUseCase(module, resourcesProvider.get(), dispatcherProvider.get(), mainProvider.get(), repositoryProvider.get(), syncManagerProvider.get());
  }
}
