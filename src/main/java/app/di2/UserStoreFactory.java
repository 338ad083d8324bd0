/*
 * Supplies a GamesPresenter by calling provideHistoryPresenter on the stored ViewModelModule2 at
 * every get(), through the static provideUserStore. This class keeps no instance between calls, so
 * any reuse depends on the module.
 */
package app.di2;

import app.rooms.join.GamesPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserStoreFactory implements Provider<GamesPresenter> {
  private final ViewModelModule2 module;

  public UserStoreFactory(ViewModelModule2 module) {
    this.module = module;
  }

  public static UserStoreFactory create(ViewModelModule2 module) {
    return new UserStoreFactory(module);
  }

    /**
     * provideHistoryPresenter's result passes through
     * Preconditions.checkNotNull.
     */
    public static GamesPresenter provideUserStore(ViewModelModule2 viewModelModule) {
        return Preconditions.checkNotNull(viewModelModule.provideHistoryPresenter());
    }

  @Override
  public GamesPresenter get() {
    return provideUserStore(module);
  }
}
