/*
 * Provider of CreateGameUseCase: each get resolves five dependencies in argument order (resources,
 * a background scheduler, a main scheduler, a GameRepository and a GameSyncManager) and passes
 * them to PresentationModule.createRemoteRoomSync. The class stores only the module and providers,
 * so every call fetches all dependencies again and reuses nothing; a null result throws.
 */
package app.di2;

import android.content.res.Resources;

import app.scoring.CreateGameUseCase;
import app.jallalor.GameSyncManager;
import app.repository.GameRepository;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class HistoryUseCaseFactory implements Provider<CreateGameUseCase> {
  private final PresentationModule module;
  private final Provider<Resources> resourcesProvider;
  /**
   * The two Scheduler providers share one type, so the constructor's argument order is the only
   * thing that tells background from main; passing them swapped would still compile.
   */
  private final Provider<Scheduler> dispatcherProvider;
  private final Provider<Scheduler> mainProvider;
  private final Provider<GameRepository> repositoryProvider;
  private final Provider<GameSyncManager> syncManagerProvider;

  public HistoryUseCaseFactory(PresentationModule module, Provider<Resources> resourcesProvider, Provider<Scheduler> dispatcherProvider, Provider<Scheduler> mainProvider, Provider<GameRepository> repositoryProvider, Provider<GameSyncManager> syncManagerProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mainProvider = mainProvider;
    this.repositoryProvider = repositoryProvider;
    this.syncManagerProvider = syncManagerProvider;
  }

  public static HistoryUseCaseFactory create(PresentationModule module, Provider<Resources> resourcesProvider, Provider<Scheduler> dispatcherProvider, Provider<Scheduler> mainProvider, Provider<GameRepository> repositoryProvider, Provider<GameSyncManager> syncManagerProvider) {
    return new HistoryUseCaseFactory(module, resourcesProvider, dispatcherProvider, mainProvider, repositoryProvider, syncManagerProvider);
  }

  public static CreateGameUseCase provideHistoryUseCase(PresentationModule module,
      Resources resources, Scheduler dispatcher, Scheduler main, GameRepository repository,
      GameSyncManager syncManager) {
    return Preconditions.checkNotNullFromProvides(
        module.createRemoteRoomSync(resources, dispatcher, main, repository, syncManager));
  }

  @Override
  public CreateGameUseCase get() {
    // All five providers are called on every get, so any construction work they do is repeated per
    // call.
    return provideHistoryUseCase(module, resourcesProvider.get(), dispatcherProvider.get(), mainProvider.get(), repositoryProvider.get(), syncManagerProvider.get());
  }
}
