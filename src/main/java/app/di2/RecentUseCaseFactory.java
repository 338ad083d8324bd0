package app.di2;

import android.content.res.Resources;

import app.scoring.CreateGameUseCase;
import app.jallalor.GameSyncManager;
import app.data.GameRepository;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class RecentUseCaseFactory implements Provider<CreateGameUseCase> {
  public static CreateGameUseCase provideRecentUseCase(PresentationModule module,
      Resources resources, Scheduler dispatcher, Scheduler main, GameRepository repository,
      GameSyncManager syncManager) {
    return Preconditions.checkNotNullFromProvides(
        module.createRemoteGameSync(resources, dispatcher, main, repository, syncManager));
  }

  // Used only through the static method.
  @Override
  public CreateGameUseCase get() {
    throw new UnsupportedOperationException();
  }
}
