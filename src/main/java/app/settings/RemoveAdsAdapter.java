package app.settings;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;
import mvp.BasePresenter;
import net.weltanex.monetization.business.BillingClientLifecycle;
import net.weltanex.monetization.business.InAppType;
import net.weltanex.monetization.business.ProductDetailsRegistry;
import removeads.RemoveAdsView;

/**
 * Presenter of the remove-ads screen: connect asks the billing client for the details of the
 * registered products, which the screen lists when they arrive.
 */
public final class RemoveAdsAdapter extends BasePresenter<RemoveAdsView> implements SettingsStore {
    public BillingClientLifecycle billingClientLifecycle;

    public final BillingClientLifecycle getBillingClientLifecycle() {
        BillingClientLifecycle billingClientLifecycle2 = this.billingClientLifecycle;
        if (billingClientLifecycle2 != null) {
            return billingClientLifecycle2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("billingClientLifecycle");
        return null;
    }

    @Override
    public void connect(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        getBillingClientLifecycle().querySkuDetails(activity, InAppType.IN_APP, ProductDetailsRegistry.getProductIds(), false);
    }
}
