package app.menu;

import android.content.Context;
import android.os.Build;

import net.weltanex.belotescore.R;

import ub.p_2;

import app.collections.i_2;
import app.collections.j_2;

import app.billing.PurchaseStatusManager;

final class RulesEnabledCheck extends j_2<Boolean> implements p_2<Context, PurchaseStatusManager, Boolean> {
    public static final RulesEnabledCheck INSTANCE = new RulesEnabledCheck();

    RulesEnabledCheck() {
        super(2);
    }

    @Override
    public final Boolean i(Context context, PurchaseStatusManager $noName_1) {
        i_2.e(context, "context");
        i_2.e($noName_1, "$noName_1");
        // Requires both the feature_rules_enabled resource flag and API level 21 or higher. If
        // either is false, "rules" is disabled.
        return Boolean.valueOf(context.getResources().getBoolean(R.bool.feature_rules_enabled) && Build.VERSION.SDK_INT >= 21);
    }
}
