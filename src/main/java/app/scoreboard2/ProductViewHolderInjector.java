/*
 * Assigns the given BillingClientLifecycle straight into a ProductViewHolder's public injected
 * field, without any check.
 */
package app.scoreboard2;

import net.weltanex.monetization.business.BillingClientLifecycle;

public final class ProductViewHolderInjector {

   public static void inject(ProductViewHolder viewHolder, BillingClientLifecycle billingClientLifecycle) {
      viewHolder.billingClientLifecycle = billingClientLifecycle;
   }
}
