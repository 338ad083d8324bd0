/*
 * Builds a GameDetailUseCase on demand for injection. The constructor, or create, stores a
 * PresentationModule and one Provider per dependency. Each get() pulls a value from every provider
 * in argument order and hands them to the static provideGameFlow. That method calls the module's
 * createGameFlow and turns a null result into an exception through Preconditions.checkNotNull.
 * Because createGameFlow constructs a new object on every call, this factory caches nothing and
 * each get() yields a distinct use case.
 */
package app.di2;

import android.content.res.Resources;

import app.jallalor.GameSyncManager;
import app.scoring.GameDetailUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import io.reactivex.Scheduler;
import app.repository.GameRepository;
import app.repository.PlayerRepository;

public final class GameFlowFactory implements Provider<GameDetailUseCase> {
  private final PresentationModule module;
  private final Provider<Resources> resourcesProvider;
  /**
   * Both scheduler providers have the type Provider<Scheduler>, so only argument position keeps
   * them apart. Swapping them in the constructor compiles, but the use case then gets the two
   * schedulers the wrong way round.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<GameRepository> gameRepositoryProvider;
  private final Provider<PlayerRepository> playerRepositoryProvider;
  private final Provider<GameSyncManager> remoteRoomSynchronisationManagerProvider;

  public GameFlowFactory(PresentationModule module, Provider<Resources> resourcesProvider, Provider<Scheduler> backgroundSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<GameRepository> gameRepositoryProvider, Provider<PlayerRepository> playerRepositoryProvider, Provider<GameSyncManager> remoteRoomSynchronisationManagerProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.remoteRoomSynchronisationManagerProvider = remoteRoomSynchronisationManagerProvider;
  }

  public static GameFlowFactory create(PresentationModule module, Provider<Resources> resourcesProvider, Provider<Scheduler> backgroundSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<GameRepository> gameRepositoryProvider, Provider<PlayerRepository> playerRepositoryProvider, Provider<GameSyncManager> remoteRoomSynchronisationManagerProvider) {
    return new GameFlowFactory(module, resourcesProvider, backgroundSchedulerProvider, mainSchedulerProvider, gameRepositoryProvider, playerRepositoryProvider, remoteRoomSynchronisationManagerProvider);
  }


    /**
     * Can be called without a factory instance when the caller already holds resolved values. Null
     * arguments are rejected by createGameFlow's own parameter checks before anything is built.
     */
    public static GameDetailUseCase provideGameFlow(PresentationModule presentationModule, Resources resources, Scheduler backgroundScheduler, Scheduler mainScheduler, GameRepository gameRepository, PlayerRepository playerRepository, GameSyncManager remoteRoomSynchronisationManager) {
        return Preconditions.checkNotNull(presentationModule.createGameFlow(resources, backgroundScheduler, mainScheduler, gameRepository, playerRepository, remoteRoomSynchronisationManager));
    }

  @Override
  public GameDetailUseCase get() {
    // Every provider is queried on each call. A provider that creates new objects therefore gives
    // each use case its own dependency, while a provider that returns one shared object makes all
    // use cases share it.
    return provideGameFlow(module, resourcesProvider.get(), backgroundSchedulerProvider.get(), mainSchedulerProvider.get(), gameRepositoryProvider.get(), playerRepositoryProvider.get(), remoteRoomSynchronisationManagerProvider.get());
  }
}
