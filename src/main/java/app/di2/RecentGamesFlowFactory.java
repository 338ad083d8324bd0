/*
 * Provider of UpdatePlayerUseCase: each get resolves resources, a background scheduler, a main
 * scheduler and a PlayerRepository, in that order, and passes them to
 * InvitationModule.createPlayerStatus. PlayerRepository is the type
 * FirestoreModule.provideLocalSettings returns, built around a PlayerLoaderInjector. Nothing is
 * cached and a null result throws.
 */
package app.di2;

import android.content.res.Resources;

import app.repository.PlayerRepository;
import app.scoring.UpdatePlayerUseCase;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class RecentGamesFlowFactory implements Provider<UpdatePlayerUseCase> {
  private final InvitationModule module;
  private final Provider<Resources> resourcesProvider;
  /**
   * Shares the Scheduler type with mainProvider, so argument position in create and the
   * constructor is the only thing separating background from main.
   */
  private final Provider<Scheduler> dispatcherProvider;
  private final Provider<Scheduler> mainProvider;
  private final Provider<PlayerRepository> repositoryProvider;

  public RecentGamesFlowFactory(InvitationModule module, Provider<Resources> resourcesProvider, Provider<Scheduler> dispatcherProvider, Provider<Scheduler> mainProvider, Provider<PlayerRepository> repositoryProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mainProvider = mainProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static RecentGamesFlowFactory create(InvitationModule module, Provider<Resources> resourcesProvider, Provider<Scheduler> dispatcherProvider, Provider<Scheduler> mainProvider, Provider<PlayerRepository> repositoryProvider) {
    return new RecentGamesFlowFactory(module, resourcesProvider, dispatcherProvider, mainProvider, repositoryProvider);
  }

  public static UpdatePlayerUseCase provideRecentGames(InvitationModule module, Resources resources,
      Scheduler dispatcher, Scheduler main, PlayerRepository repository) {
    return Preconditions.checkNotNullFromProvides(
        module.createPlayerStatus(resources, dispatcher, main, repository));
  }

  @Override
  public UpdatePlayerUseCase get() {
    return provideRecentGames(module, resourcesProvider.get(), dispatcherProvider.get(), mainProvider.get(), repositoryProvider.get());
  }
}
