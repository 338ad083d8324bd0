/*
 * Provider of PlayerDao2: get fetches a JallalorDatabaseHelper and passes it to
 * DatabaseModule.provideRoundDao, which returns a new SqlPlayerStatsRepository over it. The
 * factory name and module method name do not match the type built, so trace by the module code; a
 * null result throws.
 */
package app.di2;

import app.stats.JallalorDatabaseHelper;
import app.stats.PlayerDao2;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RoundDaoFactory implements Provider<PlayerDao2> {
  private final DatabaseModule module;

  private final Provider<JallalorDatabaseHelper> helperProvider;

  public RoundDaoFactory(DatabaseModule module, Provider<JallalorDatabaseHelper> helperProvider) {
    this.module = module;

    this.helperProvider = helperProvider;
  }

  public static RoundDaoFactory create(DatabaseModule module,
      Provider<JallalorDatabaseHelper> helperProvider) {
    return new RoundDaoFactory(module, helperProvider);
  }

  public static PlayerDao2 provide(DatabaseModule module, JallalorDatabaseHelper databaseHelper) {
    return Preconditions.checkNotNullFromProvides(
        module.provideRoundDao(databaseHelper));
  }

  @Override
  public PlayerDao2 get() {
    return provide(module, helperProvider.get());
  }
}
