/*
 * Singleton one-argument Kotlin function that answers true for every non-null PurchaseItem; a null
 * argument throws before any result is returned.
 */
package app.di2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.weltanex.monetization.business.PurchaseItem;

final class PredicateAlwaysTrue extends Lambda<Boolean> implements Function1<PurchaseItem, Boolean> {
  public static final PredicateAlwaysTrue INSTANCE = new PredicateAlwaysTrue();

  PredicateAlwaysTrue() {
    super(1);
  }

  @Override
  public final Boolean invoke(PurchaseItem it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return Boolean.valueOf(true);
  }
}
