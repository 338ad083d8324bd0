package app.menu;

import android.content.Context;

import ub.p_2;

import app.collections.i_2;
import app.collections.j_2;

import app.billing.PurchaseStatusManager;

/**
 * Default enable check substituted by mask bit 16. It ignores both arguments and always returns
 * true.
 */
final class AlwaysEnabledCheck extends j_2<Boolean> implements p_2<Context, PurchaseStatusManager, Boolean> {
    public static final AlwaysEnabledCheck INSTANCE = new AlwaysEnabledCheck();

    AlwaysEnabledCheck() {
        super(2);
    }

    @Override
    public final Boolean i(Context $noName_0, PurchaseStatusManager $noName_1) {
        i_2.e($noName_0, "$noName_0");
        i_2.e($noName_1, "$noName_1");
        return Boolean.TRUE;
    }
}
