/*
 * Provider of the app.stats GamesObserverRepository: get fetches a JallalorDatabaseHelper and
 * passes it to DatabaseModule.providePlayerDao, which wraps it in a new
 * GamesObserverRepositoryImpl. Each call builds a new repository, whether they share a helper
 * depends on the helper provider, and a null result throws.
 */
package app.di2;

import app.stats.JallalorDatabaseHelper;
import app.stats.GamesObserverRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerDaoFactory implements Provider<GamesObserverRepository> {
  private final DatabaseModule module;

  private final Provider<JallalorDatabaseHelper> helperProvider;

  public PlayerDaoFactory(DatabaseModule module, Provider<JallalorDatabaseHelper> helperProvider) {
    this.module = module;

    this.helperProvider = helperProvider;
  }

  public static PlayerDaoFactory create(DatabaseModule module,
      Provider<JallalorDatabaseHelper> helperProvider) {
    return new PlayerDaoFactory(module, helperProvider);
  }

  public static GamesObserverRepository provide(DatabaseModule module,
      JallalorDatabaseHelper databaseHelper) {
    return Preconditions.checkNotNullFromProvides(
        module.providePlayerDao(databaseHelper));
  }

  @Override
  public GamesObserverRepository get() {
    return provide(module, helperProvider.get());
  }
}
