/*
 * Turns each purchase list that a BillingClientLifecycle publishes into the ads status LiveData.
 * register subscribes for good, each emitted list is checked purchase by purchase with the
 * injected validator, and the result replaces the status wholly.
 */
package net.weltanex.monetization.business;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the ads status from the purchases that the billing client publishes: TRUE (ads shown)
 * until a purchase that the validator accepts arrives. Nothing else turns the ads off.
 */
public final class PurchaseStatusManagerImpl implements PurchaseStatusManager {
    private final Context context;
    private final SharedPreferences sharedPreferences;
    private final Set<String> noAdsSkus;
    private final Function1<? super PurchaseItem, Boolean> purchaseValidator;
    /**
     * Starts TRUE so ads are shown before the billing client publishes anything.
     */
    private final MutableLiveData<Boolean> purchaseStatus = new MutableLiveData<>(Boolean.TRUE);

    public PurchaseStatusManagerImpl(Context context, SharedPreferences sharedPreferences, Set<String> noAdsSkus, Function1<? super PurchaseItem, Boolean> purchaseValidator) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(noAdsSkus, "noAdsSkus");
        Intrinsics.checkNotNullParameter(purchaseValidator, "purchaseValidator");
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.noAdsSkus = noAdsSkus;
        this.purchaseValidator = purchaseValidator;
    }

    @Override
    public void register(BillingClientLifecycle billingClientLifecycle) {
        Intrinsics.checkNotNullParameter(billingClientLifecycle, "billingClientLifecycle");
        // observeForever has no owner and is never removed here, so the subscription lasts as long
        // as the LiveData holds it; LiveData requires this call on the main thread. Calling
        // register twice adds a second observer.
        billingClientLifecycle.getPurchaseEvents().observeForever(new Observer<List<PurchaseItem>>() {
            @Override
            public void onChanged(List<PurchaseItem> purchases) {
                onPurchases(purchases);
            }
        });
    }

    private void onPurchases(List<PurchaseItem> purchases) {
        boolean owned = false;
        if (purchases != null) {
            for (PurchaseItem purchase : purchases) {
                // A null or non-TRUE result counts as not owned, and one accepted purchase is
                // enough. Example: [rejected, accepted] leaves owned true and the status FALSE.
                if (Boolean.TRUE.equals(purchaseValidator.invoke(purchase))) {
                    owned = true;
                }
            }
        }
        // An empty or null list sets TRUE again, even after an earlier FALSE.
        purchaseStatus.setValue(owned ? Boolean.FALSE : Boolean.TRUE);
    }

    @Override
    public LiveData<Boolean> getPurchaseStatus() {
        return purchaseStatus;
    }
}
