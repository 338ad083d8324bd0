/*
 * Builds the local storage objects: provideDatabaseHelper makes a JallalorDatabaseHelper from the
 * stored ScoreApp, and each of the other four methods wraps a helper supplied by the caller in a
 * new data-access object. Objects built from the same helper share it, and every call creates a
 * fresh object.
 */
package app.di2;

import net.weltanex.belotescore.ScoreApp;

import app.stats.JallalorDatabaseHelper;
import app.stats.GameDao2;
import app.stats.GameQueryDao;
import app.stats.GamesObserverRepository;
import app.stats.GamesObserverRepositoryImpl;
import app.stats.PlayerDao2;
import app.stats.PlayerRoundSource;
import app.stats.PlayerRoundSourceImpl;
import app.stats.SqlPlayerStatsRepository;
import kotlin.jvm.internal.Intrinsics;

public class DatabaseModule {
  /**
   * Kept only for provideDatabaseHelper, the one method that needs the application.
   */
  private final ScoreApp scoreApp;

  public DatabaseModule(ScoreApp application) {
    Intrinsics.checkNotNullParameter(application, "application");
    this.scoreApp = application;
  }

  public final JallalorDatabaseHelper provideDatabaseHelper() {
    return new JallalorDatabaseHelper(this.scoreApp);
  }

  public final GameQueryDao provideGameDao(JallalorDatabaseHelper databaseHelper) {
    Intrinsics.checkNotNullParameter(databaseHelper, "databaseHelper");
    return new GameDao2(databaseHelper);
  }

  /**
   * The result is a GamesObserverRepositoryImpl whatever the method name says; PlayerDaoFactory
   * calls this method by this name, so a rename must be made in both places.
   */
  public final GamesObserverRepository providePlayerDao(JallalorDatabaseHelper databaseHelper) {
    Intrinsics.checkNotNullParameter(databaseHelper, "databaseHelper");
    return new GamesObserverRepositoryImpl(databaseHelper);
  }

  public final PlayerDao2 provideRoundDao(JallalorDatabaseHelper databaseHelper) {
    Intrinsics.checkNotNullParameter(databaseHelper, "databaseHelper");
    return new SqlPlayerStatsRepository(databaseHelper);
  }

  public final PlayerRoundSource provideStatsDao(JallalorDatabaseHelper databaseHelper) {
    Intrinsics.checkNotNullParameter(databaseHelper, "databaseHelper");
    return new PlayerRoundSourceImpl(databaseHelper);
  }
}
