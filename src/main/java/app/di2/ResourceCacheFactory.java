/*
 * Provider of AuthManager: each get fetches Resources and passes them to
 * ResourceBooleanProvider.provideBoolean, which reads the broadcast_enable flag and wraps it in a
 * new AuthManager. Because the flag is read on every call, Resources holding a different value
 * yield a manager with that value; a null result throws.
 */
package app.di2;

import android.content.res.Resources;

import app.jallalor.AuthManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourceCacheFactory implements Provider<AuthManager> {
  private final ResourceBooleanProvider module;

  private final Provider<Resources> resourcesProvider;

  public ResourceCacheFactory(ResourceBooleanProvider module,
      Provider<Resources> resourcesProvider) {
    this.module = module;

    this.resourcesProvider = resourcesProvider;
  }

  public static ResourceCacheFactory create(ResourceBooleanProvider module,
      Provider<Resources> resourcesProvider) {
    return new ResourceCacheFactory(module, resourcesProvider);
  }

  public static AuthManager provide(ResourceBooleanProvider module, Resources resources) {
    return Preconditions.checkNotNullFromProvides(
        module.provideBoolean(resources));
  }

  @Override
  public AuthManager get() {
    return provide(module, resourcesProvider.get());
  }
}
