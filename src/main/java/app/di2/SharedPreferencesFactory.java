/*
 * Provider for the default SharedPreferences: each get asks the AppModule again, and
 * checkNotNullFromProvides throws if the module returns null.
 */
package app.di2;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesFactory implements Provider<SharedPreferences> {
  private final AppModule appModule;

  public SharedPreferencesFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static SharedPreferencesFactory create(AppModule appModule) {
    return new SharedPreferencesFactory(appModule);
  }

  /**
   * Static entry that needs no factory instance; get calls it with the stored module.
   */
  public static SharedPreferences provide(AppModule appModule) {
    return Preconditions.checkNotNullFromProvides(
        appModule.provideSharedPreferences());
  }

  @Override
  public SharedPreferences get() {
    return provide(appModule);
  }
}
