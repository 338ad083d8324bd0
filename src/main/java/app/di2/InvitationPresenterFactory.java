/*
 * Supplies an InvitationPresenter for injection. It stores an InvitationModule and providers for
 * Resources, the two Schedulers and the InvitationRepository. get() resolves each provider in that
 * order, then the static provideInvitationPresenter forwards the values to
 * createInvitationPresenter and checks that the result is non-null. Since
 * createInvitationPresenter constructs a new presenter on every call, repeated get() calls return
 * different instances.
 */
package app.di2;

import android.content.res.Resources;

import app.games.source.InvitationPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import io.reactivex.Scheduler;
import repository.InvitationRepository;

public final class InvitationPresenterFactory implements Provider<InvitationPresenter> {
  private final InvitationModule module;
  private final Provider<Resources> resourcesProvider;
  /**
   * Both scheduler providers share one type, so the constructor's argument position alone decides
   * which becomes the background scheduler and which the main one.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<InvitationRepository> invitationRepositoryProvider;

  public InvitationPresenterFactory(InvitationModule module, Provider<Resources> resourcesProvider, Provider<Scheduler> backgroundSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<InvitationRepository> invitationRepositoryProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.invitationRepositoryProvider = invitationRepositoryProvider;
  }

  public static InvitationPresenterFactory create(InvitationModule module, Provider<Resources> resourcesProvider, Provider<Scheduler> backgroundSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<InvitationRepository> invitationRepositoryProvider) {
    return new InvitationPresenterFactory(module, resourcesProvider, backgroundSchedulerProvider, mainSchedulerProvider, invitationRepositoryProvider);
  }

    /**
     * Usable without a factory instance when the caller already holds resolved dependencies. Null
     * arguments are rejected by the module's parameter checks before the presenter exists.
     */
    public static InvitationPresenter provideInvitationPresenter(InvitationModule invitationModule, Resources resources, Scheduler backgroundScheduler, Scheduler mainScheduler, InvitationRepository invitationRepository) {
        return Preconditions.checkNotNull(invitationModule.createInvitationPresenter(resources, backgroundScheduler, mainScheduler, invitationRepository));
    }

  @Override
  public InvitationPresenter get() {
    // Arguments are evaluated left to right. If a provider throws, the providers after it are not
    // queried on that call and no presenter is built.
    return provideInvitationPresenter(module, resourcesProvider.get(), backgroundSchedulerProvider.get(), mainSchedulerProvider.get(), invitationRepositoryProvider.get());
  }
}
