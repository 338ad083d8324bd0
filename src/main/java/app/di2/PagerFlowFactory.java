package app.di2;

import android.content.res.Resources;

import app.games.source.GetInvitationUseCase;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import repository.InvitationRepository;

public final class PagerFlowFactory implements Provider<GetInvitationUseCase> {
  public static GetInvitationUseCase provideFlow(InvitationModule module, Resources resources,
      Scheduler dispatcher, Scheduler main, InvitationRepository repository) {
    return Preconditions.checkNotNullFromProvides(
        module.createInvitationStatus(resources, dispatcher, main, repository));
  }

  // Used only through the static method.
  @Override
  public GetInvitationUseCase get() {
    throw new UnsupportedOperationException();
  }
}
