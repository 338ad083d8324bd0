/*
 * Menu enable check for the rate_the_app entry: its answer is whatever MarketIntents reports about
 * a market app for the fixed package name, and the PurchaseStatusManager argument is checked but
 * never read.
 */
package app.menu;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.weltanex.monetization.business.PurchaseStatusManager;
import app.util2.MarketIntents;

final class MarketAvailabilityCheck extends Lambda<Boolean> implements Function2<Context, PurchaseStatusManager, Boolean> {
    public static final MarketAvailabilityCheck INSTANCE = new MarketAvailabilityCheck();

    MarketAvailabilityCheck() {
        super(2);
    }

    @Override
    public final Boolean invoke(Context context, PurchaseStatusManager $noName_1) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter($noName_1, "$noName_1");
        // This package name matches the one OpenStoreAction opens, so the check and the click
        // refer to the same store listing.
        return MarketIntents.INSTANCE.isMarketAppAvailable(context, "net.weltanex.belotescore");
    }
}
