package app.di2;

import android.content.res.Resources;

import app.data.GameRepository2;
import app.scoring.UpdatePlayerUseCase;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class RecentGamesFlowFactory implements Provider<UpdatePlayerUseCase> {
  public static UpdatePlayerUseCase provideRecentGames(InvitationModule module, Resources resources,
      Scheduler dispatcher, Scheduler main, GameRepository2 repository) {
    return Preconditions.checkNotNullFromProvides(
        module.createPlayerStatus(resources, dispatcher, main, repository));
  }

  // Used only through the static method.
  @Override
  public UpdatePlayerUseCase get() {
    throw new UnsupportedOperationException();
  }
}
