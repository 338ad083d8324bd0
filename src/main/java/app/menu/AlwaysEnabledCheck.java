/*
 * Menu enable check that ignores both of its arguments and answers true; MenuItem2 substitutes its
 * single INSTANCE for the enable check when bit 16 of the constructor mask is set.
 */
package app.menu;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.weltanex.monetization.business.PurchaseStatusManager;

final class AlwaysEnabledCheck extends Lambda<Boolean> implements Function2<Context, PurchaseStatusManager, Boolean> {
    public static final AlwaysEnabledCheck INSTANCE = new AlwaysEnabledCheck();

    AlwaysEnabledCheck() {
        super(2);
    }

    @Override
    public final Boolean invoke(Context $noName_0, PurchaseStatusManager $noName_1) {
        // Both arguments must still be non-null even though neither is read; a null throws here
        // before TRUE is returned.
        Intrinsics.checkNotNullParameter($noName_0, "$noName_0");
        Intrinsics.checkNotNullParameter($noName_1, "$noName_1");
        return Boolean.TRUE;
    }
}
