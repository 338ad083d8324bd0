/*
 * Despite its name, provideSharedPreferences builds a NewGameLogger from the application context
 * and switches analytics on before returning it; every call makes a new logger.
 */
package app.di2;

import android.content.Context;

import app.jallalor.NewGameLogger;
import kotlin.jvm.internal.Intrinsics;
import net.weltanex.belotescore.ScoreApp;

public final class PreferencesModule {
  private final ScoreApp scoreApp;

  public PreferencesModule(ScoreApp scoreApp) {
    Intrinsics.checkNotNullParameter(scoreApp, "scoreApp");
    this.scoreApp = scoreApp;
  }

  public final NewGameLogger provideSharedPreferences() {
    // The logger receives the application context, which stays valid for the life of the process.
    Context applicationContext = this.scoreApp.getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(applicationContext, "scoreApp.applicationContext");
    NewGameLogger logger = new NewGameLogger(applicationContext);
    logger.setAnalyticsEnabled(true);
    return logger;
  }
}
