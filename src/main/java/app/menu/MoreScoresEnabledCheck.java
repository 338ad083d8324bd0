package app.menu;

import android.content.Context;

import app.game.PromotedApps;

import ub.p_2;

import app.collections.i_2;
import app.collections.j_2;

import app.billing.PurchaseStatusManager;

final class MoreScoresEnabledCheck extends j_2<Boolean> implements p_2<Context, PurchaseStatusManager, Boolean> {
    public static final MoreScoresEnabledCheck INSTANCE = new MoreScoresEnabledCheck();

    MoreScoresEnabledCheck() {
        super(2);
    }

    @Override
    public final Boolean i(Context context, PurchaseStatusManager $noName_1) {
        i_2.e(context, "context");
        i_2.e($noName_1, "$noName_1");
        // Enabled only when at least one promoted app is listed. An empty list disables
        // "more_scores".
        return Boolean.valueOf(!PromotedApps.getPromotedApps(context).isEmpty());
    }
}
