package app.di2;

import android.content.res.Resources;

import app.scoring.HistoryUseCase;
import app.jallalor.GameSyncManager;
import app.data.GameRepository;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class HistoryUseCaseFactory implements Provider<HistoryUseCase> {
  public static HistoryUseCase provideHistoryUseCase(PresentationModule module,
      Resources resources, Scheduler dispatcher, Scheduler main, GameRepository repository,
      GameSyncManager syncManager) {
    return Preconditions.checkNotNullFromProvides(
        module.createRemoteRoomSync(resources, dispatcher, main, repository, syncManager));
  }

  // Used only through the static method.
  @Override
  public HistoryUseCase get() {
    throw new UnsupportedOperationException();
  }
}
