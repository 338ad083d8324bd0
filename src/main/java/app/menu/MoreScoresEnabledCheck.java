/*
 * Menu enable check for the more_scores entry: it yields true only when PromotedApps returns a
 * non-empty list for the given context, and false when that list is empty. The
 * PurchaseStatusManager argument is null-checked but never read.
 */
package app.menu;

import android.content.Context;

import app.game.PromotedApps;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.weltanex.monetization.business.PurchaseStatusManager;

final class MoreScoresEnabledCheck extends Lambda<Boolean> implements Function2<Context, PurchaseStatusManager, Boolean> {
    public static final MoreScoresEnabledCheck INSTANCE = new MoreScoresEnabledCheck();

    MoreScoresEnabledCheck() {
        super(2);
    }

    @Override
    public final Boolean invoke(Context context, PurchaseStatusManager $noName_1) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter($noName_1, "$noName_1");
        return Boolean.valueOf(!PromotedApps.getPromotedApps(context).isEmpty());
    }
}
