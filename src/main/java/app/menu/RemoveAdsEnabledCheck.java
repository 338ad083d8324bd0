/*
 * Menu enable check for the remove_ads entry, read from the current value of the purchase status
 * held by PurchaseStatusManager; the context argument is null-checked but never read.
 */
package app.menu;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.weltanex.monetization.business.PurchaseStatusManager;

final class RemoveAdsEnabledCheck extends Lambda<Boolean> implements Function2<Context, PurchaseStatusManager, Boolean> {
    public static final RemoveAdsEnabledCheck INSTANCE = new RemoveAdsEnabledCheck();

    RemoveAdsEnabledCheck() {
        super(2);
    }

    @Override
    public final Boolean invoke(Context $noName_0, PurchaseStatusManager purchaseStatusManager) {
        Intrinsics.checkNotNullParameter($noName_0, "$noName_0");
        Intrinsics.checkNotNullParameter(purchaseStatusManager, "purchaseStatusManager");
        Boolean value = purchaseStatusManager.getPurchaseStatus().getValue();
        // A null value counts as true, so the result is false only when the status holds FALSE:
        // null gives true, TRUE gives true, FALSE gives false.
        return value == null || value.booleanValue();
    }
}
