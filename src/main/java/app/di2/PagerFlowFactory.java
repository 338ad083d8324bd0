/*
 * Provider of GetInvitationUseCase: each get resolves resources, a background scheduler, a main
 * scheduler and an InvitationRepository, in that order, and passes them to
 * InvitationModule.createInvitationStatus; a null result throws. The factory holds only the module
 * and providers, so every call asks each provider again and builds through the module again.
 */
package app.di2;

import android.content.res.Resources;

import app.games.source.GetInvitationUseCase;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import repository.InvitationRepository;

public final class PagerFlowFactory implements Provider<GetInvitationUseCase> {
  private final InvitationModule module;
  private final Provider<Resources> resourcesProvider;
  /**
   * This and mainProvider share the Scheduler type; only position keeps them apart, so callers of
   * create must pass the background scheduler provider third and the main one fourth.
   */
  private final Provider<Scheduler> dispatcherProvider;
  private final Provider<Scheduler> mainProvider;
  private final Provider<InvitationRepository> repositoryProvider;

  public PagerFlowFactory(InvitationModule module, Provider<Resources> resourcesProvider, Provider<Scheduler> dispatcherProvider, Provider<Scheduler> mainProvider, Provider<InvitationRepository> repositoryProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mainProvider = mainProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static PagerFlowFactory create(InvitationModule module, Provider<Resources> resourcesProvider, Provider<Scheduler> dispatcherProvider, Provider<Scheduler> mainProvider, Provider<InvitationRepository> repositoryProvider) {
    return new PagerFlowFactory(module, resourcesProvider, dispatcherProvider, mainProvider, repositoryProvider);
  }

  public static GetInvitationUseCase provideFlow(InvitationModule module, Resources resources,
      Scheduler dispatcher, Scheduler main, InvitationRepository repository) {
    return Preconditions.checkNotNullFromProvides(
        module.createInvitationStatus(resources, dispatcher, main, repository));
  }

  @Override
  public GetInvitationUseCase get() {
    return provideFlow(module, resourcesProvider.get(), dispatcherProvider.get(), mainProvider.get(), repositoryProvider.get());
  }
}
