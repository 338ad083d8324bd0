/*
 * Provider of GameQueryDao: get fetches a JallalorDatabaseHelper from its provider and passes it
 * to DatabaseModule.provideGameDao, which wraps it in a new GameDao2. Whether several DAOs share
 * one helper depends entirely on what the helper provider returns, because this factory keeps no
 * cache and a null result throws.
 */
package app.di2;

import app.stats.JallalorDatabaseHelper;
import app.stats.GameQueryDao;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GameDaoFactory implements Provider<GameQueryDao> {
  private final DatabaseModule module;

  private final Provider<JallalorDatabaseHelper> helperProvider;

  public GameDaoFactory(DatabaseModule module, Provider<JallalorDatabaseHelper> helperProvider) {
    this.module = module;

    this.helperProvider = helperProvider;
  }

  public static GameDaoFactory create(DatabaseModule module,
      Provider<JallalorDatabaseHelper> helperProvider) {
    return new GameDaoFactory(module, helperProvider);
  }

  public static GameQueryDao provide(DatabaseModule module, JallalorDatabaseHelper databaseHelper) {
    return Preconditions.checkNotNullFromProvides(
        module.provideGameDao(databaseHelper));
  }

  @Override
  public GameQueryDao get() {
    return provide(module, helperProvider.get());
  }
}
