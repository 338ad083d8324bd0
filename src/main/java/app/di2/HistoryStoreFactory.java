/*
 * Provider of PlayersView that calls FeatureModule.provideHistoryStore on every get, so each call
 * yields a new PlayersPresenter, with no dependency to resolve and no cache.
 */
package app.di2;

import app.players.ui.PlayersView;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HistoryStoreFactory implements Provider<PlayersView> {
  private final FeatureModule module;

  public HistoryStoreFactory(FeatureModule module) {
    this.module = module;
  }

  public static HistoryStoreFactory create(FeatureModule module) {
    return new HistoryStoreFactory(module);
  }

  public static PlayersView provideHistoryStore(FeatureModule module) {
    return Preconditions.checkNotNullFromProvides(
        module.provideHistoryStore());
  }

  @Override
  public PlayersView get() {
    return provideHistoryStore(module);
  }
}
