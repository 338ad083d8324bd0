/*
 * Answers whether a billing intent can be handled; after null checks on the billing client and the
 * activity it returns false for any input, and the intent itself is not checked.
 */
package app.ads;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import net.weltanex.monetization.business.BillingClientLifecycle;
import kotlin.jvm.internal.Intrinsics;

public final class BillingIntentKt {
    public static final boolean canHandleBillingIntent(BillingClientLifecycle billingClientLifecycle, AppCompatActivity parentActivity, Intent intent) {
        Intrinsics.checkNotNullParameter(billingClientLifecycle, "billingClientLifecycle");
        Intrinsics.checkNotNullParameter(parentActivity, "parentActivity");
        return false;
    }
}
