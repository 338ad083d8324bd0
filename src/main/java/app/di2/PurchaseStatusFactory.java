/*
 * Provider of PurchaseStatusManager: each get fetches SharedPreferences and passes it to
 * PurchaseModule.providePurchaseStatusManager, which returns a new PurchaseStatusManagerImpl every
 * time. This factory keeps nothing between calls, so two gets give two managers unless something
 * outside it caches the result; a null result throws.
 */
package app.di2;

import android.content.SharedPreferences;

import net.weltanex.monetization.business.PurchaseStatusManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PurchaseStatusFactory implements Provider<PurchaseStatusManager> {
  private final PurchaseModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public PurchaseStatusFactory(PurchaseModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;

    this.preferencesProvider = preferencesProvider;
  }

  public static PurchaseStatusFactory create(PurchaseModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new PurchaseStatusFactory(module, preferencesProvider);
  }

  public static PurchaseStatusManager provide(PurchaseModule module,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(
        module.providePurchaseStatusManager(sharedPreferences));
  }

  @Override
  public PurchaseStatusManager get() {
    return provide(module, preferencesProvider.get());
  }
}
