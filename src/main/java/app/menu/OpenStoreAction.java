package app.menu;

import android.content.Context;

import app.lazy.w_2;

import ub.l_2;

import app.collections.i_2;
import app.collections.j_2;

import app.util2.MarketIntents;
import app.jallalor.RatePrefs;

final class OpenStoreAction extends j_2 implements l_2 {
    public static final OpenStoreAction INSTANCE = new OpenStoreAction();

    OpenStoreAction() {
        super(1);
    }

    public final void openStore(Context it) {
        i_2.e(it, "it");
        // The rate-this-app flag is reset to false before the market page opens.
        RatePrefs.setRateThisAppDone(it, false);
        MarketIntents.INSTANCE.openMarketPage(it, "net.weltanex.belotescore");
    }

    @Override
    public Object g(Object p1) {
        // An argument that is not a Context fails here with ClassCastException.
        openStore((Context) p1);
        return w_2.a;
    }
}
