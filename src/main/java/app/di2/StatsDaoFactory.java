/*
 * Provider of PlayerRoundSource: get fetches a JallalorDatabaseHelper and passes it to
 * DatabaseModule.provideStatsDao, which wraps it in a new PlayerRoundSourceImpl. Every call builds
 * a new source, whether sources share a helper depends only on the helper provider, and a null
 * result throws.
 */
package app.di2;

import app.stats.JallalorDatabaseHelper;
import app.stats.PlayerRoundSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StatsDaoFactory implements Provider<PlayerRoundSource> {
  private final DatabaseModule module;

  private final Provider<JallalorDatabaseHelper> helperProvider;

  public StatsDaoFactory(DatabaseModule module, Provider<JallalorDatabaseHelper> helperProvider) {
    this.module = module;

    this.helperProvider = helperProvider;
  }

  public static StatsDaoFactory create(DatabaseModule module,
      Provider<JallalorDatabaseHelper> helperProvider) {
    return new StatsDaoFactory(module, helperProvider);
  }

  public static PlayerRoundSource provide(DatabaseModule module, JallalorDatabaseHelper databaseHelper) {
    return Preconditions.checkNotNullFromProvides(
        module.provideStatsDao(databaseHelper));
  }

  @Override
  public PlayerRoundSource get() {
    return provide(module, helperProvider.get());
  }
}
