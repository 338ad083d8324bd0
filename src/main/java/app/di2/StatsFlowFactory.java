package app.di2;

import android.content.res.Resources;

import app.data.GamesObserverRepository;
import app.games.source.GamesObserverRepositoryUseCase;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import repository.InvitationRepository;
import repository.RoomRepository;

public final class StatsFlowFactory implements Provider<GamesObserverRepositoryUseCase> {
  public static GamesObserverRepositoryUseCase provideStats(InvitationModule module,
      Resources resources, Scheduler dispatcher, Scheduler main,
      GamesObserverRepository repository, RoomRepository dataRepository,
      InvitationRepository castRepository) {
    return Preconditions.checkNotNullFromProvides(
        module.createRemoteRoomsOverview(resources, dispatcher, main, repository, dataRepository, castRepository));
  }

  // Used only through the static method.
  @Override
  public GamesObserverRepositoryUseCase get() {
    throw new UnsupportedOperationException();
  }
}
