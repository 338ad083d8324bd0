/*
 * Provider that builds a BillingClientLifecycle by calling PurchaseModule.provideBillingClient on
 * every get, keeps no cache of its own, and throws if that method returns null.
 */
package app.di2;

import net.weltanex.monetization.business.BillingClientLifecycle;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BillingClientFactory implements Provider<BillingClientLifecycle> {
  private final PurchaseModule module;

  public BillingClientFactory(PurchaseModule module) {
    this.module = module;
  }

  public static BillingClientFactory create(PurchaseModule module) {
    return new BillingClientFactory(module);
  }

  /**
   * Static so that a caller already holding the module can build the client without creating a
   * Provider instance.
   */
  public static BillingClientLifecycle provide(PurchaseModule module) {
    return Preconditions.checkNotNullFromProvides(
        module.provideBillingClient());
  }

  @Override
  public BillingClientLifecycle get() {
    return provide(module);
  }
}
