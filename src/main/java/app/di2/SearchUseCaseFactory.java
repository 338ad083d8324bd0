package app.di2;

import android.content.res.Resources;

import app.scoring.FetchGameUseCase;
import app.jallalor.GameSyncManager;
import app.data.GameRepository;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class SearchUseCaseFactory implements Provider<FetchGameUseCase> {
  public static FetchGameUseCase provideSearchUseCase(PresentationModule module,
      Resources resources, Scheduler dispatcher, Scheduler main, GameRepository repository,
      GameSyncManager syncManager) {
    return Preconditions.checkNotNullFromProvides(
        module.createGameSync(resources, dispatcher, main, repository, syncManager));
  }

  // Used only through the static method.
  @Override
  public FetchGameUseCase get() {
    throw new UnsupportedOperationException();
  }
}
