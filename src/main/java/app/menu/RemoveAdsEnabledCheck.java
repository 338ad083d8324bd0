package app.menu;

import android.content.Context;

import ub.p_2;

import app.collections.i_2;
import app.collections.j_2;

import app.billing.PurchaseStatusManager;

final class RemoveAdsEnabledCheck extends j_2<Boolean> implements p_2<Context, PurchaseStatusManager, Boolean> {
    public static final RemoveAdsEnabledCheck INSTANCE = new RemoveAdsEnabledCheck();

    RemoveAdsEnabledCheck() {
        super(2);
    }

    @Override
    public final Boolean i(Context $noName_0, PurchaseStatusManager purchaseStatusManager) {
        i_2.e($noName_0, "$noName_0");
        i_2.e(purchaseStatusManager, "purchaseStatusManager");
        // A null status counts as enabled, so "remove_ads" stays enabled until the status actually
        // holds false.
        Boolean value = purchaseStatusManager.b().f();
        return value == null || value.booleanValue();
    }
}
