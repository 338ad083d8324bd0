/*
 * Supplies a RoundCreateUseCase for injection. The factory stores a PresentationModule and seven
 * providers. Each get() resolves them left to right and passes the values to the static
 * provideRoundFlow, which calls createRoundFlow and throws through Preconditions.checkNotNull if
 * the result is null. createRoundFlow builds a new use case each time, so two get() calls never
 * return the same instance, though the use cases may share dependencies if a provider returns the
 * same object twice.
 */
package app.di2;

import android.content.SharedPreferences;
import android.content.res.Resources;

import app.jallalor.GameSyncManager;
import app.scoring.RoundCreateUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import io.reactivex.Scheduler;
import app.repository.GameRepository;
import app.repository.RoundRepository;

public final class RoundFlowFactory implements Provider<RoundCreateUseCase> {
  private final PresentationModule module;
  private final Provider<Resources> resourcesProvider;
  /**
   * Both scheduler providers have the type Provider<Scheduler>, so the constructor's argument
   * order is the only thing that assigns background versus main.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<RoundRepository> roundRepositoryProvider;
  private final Provider<GameRepository> gameRepositoryProvider;
  /**
   * SharedPreferences is the one dependency this factory has that GameFlowFactory lacks. It must
   * resolve to non-null at get(), or createRoundFlow's parameter check throws.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<GameSyncManager> remoteRoomSynchronisationManagerProvider;

  public RoundFlowFactory(PresentationModule module, Provider<Resources> resourcesProvider, Provider<Scheduler> backgroundSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<RoundRepository> roundRepositoryProvider, Provider<GameRepository> gameRepositoryProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<GameSyncManager> remoteRoomSynchronisationManagerProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.roundRepositoryProvider = roundRepositoryProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.remoteRoomSynchronisationManagerProvider = remoteRoomSynchronisationManagerProvider;
  }

  public static RoundFlowFactory create(PresentationModule module, Provider<Resources> resourcesProvider, Provider<Scheduler> backgroundSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<RoundRepository> roundRepositoryProvider, Provider<GameRepository> gameRepositoryProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<GameSyncManager> remoteRoomSynchronisationManagerProvider) {
    return new RoundFlowFactory(module, resourcesProvider, backgroundSchedulerProvider, mainSchedulerProvider, roundRepositoryProvider, gameRepositoryProvider, sharedPreferencesProvider, remoteRoomSynchronisationManagerProvider);
  }

    /**
     * Can be called directly with resolved values, bypassing the providers. The module still
     * null-checks every argument before building.
     */
    public static RoundCreateUseCase provideRoundFlow(PresentationModule presentationModule, Resources resources, Scheduler backgroundScheduler, Scheduler mainScheduler, RoundRepository roundRepository, GameRepository gameRepository, SharedPreferences sharedPreferences, GameSyncManager remoteRoomSynchronisationManager) {
        return Preconditions.checkNotNull(presentationModule.createRoundFlow(resources, backgroundScheduler, mainScheduler, roundRepository, gameRepository, sharedPreferences, remoteRoomSynchronisationManager));
    }

  @Override
  public RoundCreateUseCase get() {
    // A provider that throws stops the whole resolution, and the providers after it in the list
    // are not queried on that call.
    return provideRoundFlow(module, resourcesProvider.get(), backgroundSchedulerProvider.get(), mainSchedulerProvider.get(), roundRepositoryProvider.get(), gameRepositoryProvider.get(), sharedPreferencesProvider.get(), remoteRoomSynchronisationManagerProvider.get());
  }
}
