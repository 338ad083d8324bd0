/*
 * Provider that asks the AppModule for Resources on every get and rejects a null result; it caches
 * nothing.
 */
package app.di2;

import android.content.res.Resources;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourcesFactory implements Provider<Resources> {
  private final AppModule appModule;

  public ResourcesFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static ResourcesFactory create(AppModule appModule) {
    return new ResourcesFactory(appModule);
  }

  /**
   * Static form used without a factory instance; get delegates here.
   */
  public static Resources provide(AppModule appModule) {
    return Preconditions.checkNotNullFromProvides(
        appModule.provideResources());
  }

  @Override
  public Resources get() {
    return provide(appModule);
  }
}
