/*
 * Supplies the application object and two values read from it, its Resources and its default
 * SharedPreferences, to the factories that build the dependency graph.
 */
package app.di2;

import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;
import net.weltanex.belotescore.ScoreApp;

public class AppModule {
  private final ScoreApp scoreApp;

  public AppModule(ScoreApp scoreApp) {
    Intrinsics.checkNotNullParameter(scoreApp, "scoreApp");
    this.scoreApp = scoreApp;
  }

  public final ScoreApp provideScoreApp() {
    return this.scoreApp;
  }

  public final Resources provideResources() {
    Resources resources = this.scoreApp.getResources();
    Intrinsics.checkNotNullExpressionValue(resources, "scoreApp.resources");
    return resources;
  }

  public final SharedPreferences provideSharedPreferences() {
    // Looks up the default preferences of the application on each call; the check below throws at
    // once with that label rather than returning null.
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.scoreApp);
    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(scoreApp)");
    return sharedPreferences;
  }
}
