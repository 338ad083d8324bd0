/*
 * Click action for the rate_the_app entry: it records through RatePrefs that rating was done, then
 * asks MarketIntents to open the market page for the fixed package name.
 */
package app.menu;

import android.content.Context;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util2.MarketIntents;
import app.jallalor.RatePrefs;

final class OpenStoreAction extends Lambda implements Function1 {
    public static final OpenStoreAction INSTANCE = new OpenStoreAction();

    OpenStoreAction() {
        super(1);
    }

    public final void openStore(Context it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The rate-this-app flag is set to true before the market page opens.
        RatePrefs.setRateThisAppDone(it, true);
        MarketIntents.INSTANCE.openMarketPage(it, "net.weltanex.belotescore");
    }

    @Override
    public Object invoke(Object p1) {
        // Raw Function1 entry point: the argument is cast to Context, so any other type throws
        // ClassCastException, and Unit is returned because the action has no result.
        openStore((Context) p1);
        return Unit.INSTANCE;
    }
}
