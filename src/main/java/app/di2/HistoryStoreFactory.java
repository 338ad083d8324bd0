package app.di2;

import app.players.ui.PlayersView;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HistoryStoreFactory implements Provider<PlayersView> {
  public static PlayersView provideHistoryStore(FeatureModule module) {
    return Preconditions.checkNotNullFromProvides(
        module.provideHistoryStore());
  }

  // Used only through the static method.
  @Override
  public PlayersView get() {
    throw new UnsupportedOperationException();
  }
}
