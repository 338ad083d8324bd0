/*
 * Provider of ScoreApp obtained from AppModule.provideScoreApp: get calls that method on every
 * request and throws if it returns null; this factory adds no caching of its own.
 */
package app.di2;

import net.weltanex.belotescore.ScoreApp;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScoreAppFactory implements Provider<ScoreApp> {
  private final AppModule appModule;

  public ScoreAppFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static ScoreAppFactory create(AppModule appModule) {
    return new ScoreAppFactory(appModule);
  }

  public static ScoreApp provide(AppModule appModule) {
    return Preconditions.checkNotNullFromProvides(
        appModule.provideScoreApp());
  }

  @Override
  public ScoreApp get() {
    return provide(appModule);
  }
}
