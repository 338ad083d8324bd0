/*
 * Provider of ConfigStore: each get fetches SharedPreferences, then a PurchaseStatusManager, and
 * passes both to PurchaseModule.provideOpenAdsManager, which also reads ad settings from the
 * application's resources. Nothing is cached, so each call builds a new OpenAdsManagerImpl.
 */
package app.di2;

import android.content.SharedPreferences;

import net.weltanex.monetization.business.ConfigStore;
import net.weltanex.monetization.business.PurchaseStatusManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OpenAdsManagerFactory implements Provider<ConfigStore> {
  private final PurchaseModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * If this provider builds a fresh PurchaseStatusManager per call, each ConfigStore receives its
   * own manager rather than a shared one.
   */
  private final Provider<PurchaseStatusManager> statusProvider;

  public OpenAdsManagerFactory(PurchaseModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<PurchaseStatusManager> statusProvider) {
    this.module = module;

    this.preferencesProvider = preferencesProvider;

    this.statusProvider = statusProvider;
  }

  public static OpenAdsManagerFactory create(PurchaseModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<PurchaseStatusManager> statusProvider) {
    return new OpenAdsManagerFactory(module, preferencesProvider, statusProvider);
  }

  /**
   * Argument order matches PurchaseModule.provideOpenAdsManager.
   */
  public static ConfigStore provide(PurchaseModule module, SharedPreferences sharedPreferences,
      PurchaseStatusManager purchaseStatusManager) {
    return Preconditions.checkNotNullFromProvides(
        module.provideOpenAdsManager(sharedPreferences, purchaseStatusManager));
  }

  @Override
  public ConfigStore get() {
    return provide(module, preferencesProvider.get(), statusProvider.get());
  }
}
