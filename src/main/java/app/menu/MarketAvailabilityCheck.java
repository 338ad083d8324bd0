package app.menu;

import android.content.Context;

import ub.p_2;

import app.collections.i_2;
import app.collections.j_2;

import app.billing.PurchaseStatusManager;
import app.util2.MarketIntents;

/**
 * Enables "rate_the_app" only when a market app is available for this package. The purchase status
 * argument is not used.
 */
final class MarketAvailabilityCheck extends j_2<Boolean> implements p_2<Context, PurchaseStatusManager, Boolean> {
    public static final MarketAvailabilityCheck INSTANCE = new MarketAvailabilityCheck();

    MarketAvailabilityCheck() {
        super(2);
    }

    @Override
    public final Boolean i(Context context, PurchaseStatusManager $noName_1) {
        i_2.e(context, "context");
        i_2.e($noName_1, "$noName_1");
        // This package id must match the one OpenStoreAction opens, or the check and the action
        // refer to different listings.
        return MarketIntents.INSTANCE.isMarketAppAvailable(context, "net.weltanex.belotescore");
    }
}
