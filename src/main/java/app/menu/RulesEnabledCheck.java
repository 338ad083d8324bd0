/*
 * Menu enable check for the rules entry, combining the boolean resource feature_rules_enabled with
 * the device's API level; the PurchaseStatusManager argument is null-checked but never read.
 */
package app.menu;

import android.content.Context;
import android.os.Build;

import net.weltanex.belotescore.R;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.weltanex.monetization.business.PurchaseStatusManager;

final class RulesEnabledCheck extends Lambda<Boolean> implements Function2<Context, PurchaseStatusManager, Boolean> {
    public static final RulesEnabledCheck INSTANCE = new RulesEnabledCheck();

    RulesEnabledCheck() {
        super(2);
    }

    @Override
    public final Boolean invoke(Context context, PurchaseStatusManager $noName_1) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter($noName_1, "$noName_1");
        // Both conditions must hold: with the flag true, a device on API 19 still gets false, and
        // when the flag is false the && skips the version test.
        return Boolean.valueOf(context.getResources().getBoolean(R.bool.feature_rules_enabled) && Build.VERSION.SDK_INT >= 21);
    }
}
