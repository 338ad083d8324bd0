/*
 * Provider of UpdateGameUseCase: each get pulls resources, a background scheduler, a main
 * scheduler, a GameRepository and a GameSyncManager from their providers, in that order, and
 * passes them to PresentationModule.createRemoteGameSync. Its inputs match HistoryUseCaseFactory
 * and SearchUseCaseFactory; only the module method and result type differ. Nothing is kept between
 * calls and a null result throws.
 */
package app.di2;

import android.content.res.Resources;

import app.scoring.UpdateGameUseCase;
import app.jallalor.GameSyncManager;
import app.repository.GameRepository;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class RecentUseCaseFactory implements Provider<UpdateGameUseCase> {
  private final PresentationModule module;
  private final Provider<Resources> resourcesProvider;
  private final Provider<Scheduler> dispatcherProvider;
  /**
   * mainProvider follows dispatcherProvider in every signature; both are Scheduler, so swapping
   * them would still compile.
   */
  private final Provider<Scheduler> mainProvider;
  /**
   * GameRepository is the type FirestoreModule.provideRemoteSettings returns, a GameLoaderInjector
   * built around a scheduler.
   */
  private final Provider<GameRepository> repositoryProvider;
  private final Provider<GameSyncManager> syncManagerProvider;

  public RecentUseCaseFactory(PresentationModule module, Provider<Resources> resourcesProvider, Provider<Scheduler> dispatcherProvider, Provider<Scheduler> mainProvider, Provider<GameRepository> repositoryProvider, Provider<GameSyncManager> syncManagerProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mainProvider = mainProvider;
    this.repositoryProvider = repositoryProvider;
    this.syncManagerProvider = syncManagerProvider;
  }

  public static RecentUseCaseFactory create(PresentationModule module, Provider<Resources> resourcesProvider, Provider<Scheduler> dispatcherProvider, Provider<Scheduler> mainProvider, Provider<GameRepository> repositoryProvider, Provider<GameSyncManager> syncManagerProvider) {
    return new RecentUseCaseFactory(module, resourcesProvider, dispatcherProvider, mainProvider, repositoryProvider, syncManagerProvider);
  }

  public static UpdateGameUseCase provideRecentUseCase(PresentationModule module,
      Resources resources, Scheduler dispatcher, Scheduler main, GameRepository repository,
      GameSyncManager syncManager) {
    return Preconditions.checkNotNullFromProvides(
        module.createRemoteGameSync(resources, dispatcher, main, repository, syncManager));
  }

  @Override
  public UpdateGameUseCase get() {
    return provideRecentUseCase(module, resourcesProvider.get(), dispatcherProvider.get(), mainProvider.get(), repositoryProvider.get(), syncManagerProvider.get());
  }
}
