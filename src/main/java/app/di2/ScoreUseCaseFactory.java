/*
 * Provider of SaveRoundUseCase: each get resolves resources, a background scheduler, a main
 * scheduler, a RoundRepository and a GameSyncManager, in that order, and passes them to
 * PresentationModule.createRoundSync. Unlike the game use case factories it takes a
 * RoundRepository, the type FirestoreModule.provideDataSettings builds around a
 * RoundCallbackInjector. Nothing is cached and a null result throws.
 */
package app.di2;

import android.content.res.Resources;

import app.scoring.SaveRoundUseCase;
import app.jallalor.GameSyncManager;
import app.repository.RoundRepository;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class ScoreUseCaseFactory implements Provider<SaveRoundUseCase> {
  private final PresentationModule module;
  private final Provider<Resources> resourcesProvider;
  /**
   * Both scheduler providers share one type; the constructor and create rely on position alone,
   * third for background and fourth for main.
   */
  private final Provider<Scheduler> dispatcherProvider;
  private final Provider<Scheduler> mainProvider;
  private final Provider<RoundRepository> repositoryProvider;
  private final Provider<GameSyncManager> syncManagerProvider;

  public ScoreUseCaseFactory(PresentationModule module, Provider<Resources> resourcesProvider, Provider<Scheduler> dispatcherProvider, Provider<Scheduler> mainProvider, Provider<RoundRepository> repositoryProvider, Provider<GameSyncManager> syncManagerProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mainProvider = mainProvider;
    this.repositoryProvider = repositoryProvider;
    this.syncManagerProvider = syncManagerProvider;
  }

  public static ScoreUseCaseFactory create(PresentationModule module, Provider<Resources> resourcesProvider, Provider<Scheduler> dispatcherProvider, Provider<Scheduler> mainProvider, Provider<RoundRepository> repositoryProvider, Provider<GameSyncManager> syncManagerProvider) {
    return new ScoreUseCaseFactory(module, resourcesProvider, dispatcherProvider, mainProvider, repositoryProvider, syncManagerProvider);
  }

  public static SaveRoundUseCase provideScoreUseCase(PresentationModule module, Resources resources,
      Scheduler dispatcher, Scheduler main, RoundRepository repository,
      GameSyncManager syncManager) {
    return Preconditions.checkNotNullFromProvides(
        module.createRoundSync(resources, dispatcher, main, repository, syncManager));
  }

  @Override
  public SaveRoundUseCase get() {
    // All five providers are called on each get, so any per-call construction they do is repeated
    // here.
    return provideScoreUseCase(module, resourcesProvider.get(), dispatcherProvider.get(), mainProvider.get(), repositoryProvider.get(), syncManagerProvider.get());
  }
}
