/*
 * Provider of JallalorDatabaseHelper that calls DatabaseModule.provideDatabaseHelper on each get;
 * since that method constructs a new helper every time, this factory by itself never reuses one,
 * and a null result throws.
 */
package app.di2;

import app.stats.JallalorDatabaseHelper;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseHelperFactory implements Provider<JallalorDatabaseHelper> {
  private final DatabaseModule module;

  public DatabaseHelperFactory(DatabaseModule module) {
    this.module = module;
  }

  public static DatabaseHelperFactory create(DatabaseModule module) {
    return new DatabaseHelperFactory(module);
  }

  public static JallalorDatabaseHelper provide(DatabaseModule module) {
    return Preconditions.checkNotNullFromProvides(
        module.provideDatabaseHelper());
  }

  @Override
  public JallalorDatabaseHelper get() {
    return provide(module);
  }
}
