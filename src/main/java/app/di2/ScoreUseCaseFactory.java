package app.di2;

import android.content.res.Resources;

import app.scoring.UpdateGameUseCase;
import app.jallalor.GameSyncManager;
import app.data.RoundRepository;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class ScoreUseCaseFactory implements Provider<UpdateGameUseCase> {
  public static UpdateGameUseCase provideScoreUseCase(PresentationModule module, Resources resources,
      Scheduler dispatcher, Scheduler main, RoundRepository repository,
      GameSyncManager syncManager) {
    return Preconditions.checkNotNullFromProvides(
        module.createRoundSync(resources, dispatcher, main, repository, syncManager));
  }

  // Used only through the static method.
  @Override
  public UpdateGameUseCase get() {
    throw new UnsupportedOperationException();
  }
}
