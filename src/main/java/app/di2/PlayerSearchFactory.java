package app.di2;

import app.playersearch.PlayerSearchPresenter;
import app.scoring.FetchAvailablePlayersUseCase;
import app.scoring.FetchPlayersUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerSearchFactory implements Provider<PlayerSearchPresenter> {
  public static PlayerSearchPresenter providePlayerSearch(PlayerSearchModule module,
      FetchPlayersUseCase searchPlayersUseCase,
      FetchAvailablePlayersUseCase searchRecentPlayersUseCase) {
    return Preconditions.checkNotNullFromProvides(
        module.providePlayerSearch(searchPlayersUseCase, searchRecentPlayersUseCase));
  }

  // Used only through the static method.
  @Override
  public PlayerSearchPresenter get() {
    throw new UnsupportedOperationException();
  }
}
