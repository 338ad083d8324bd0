/*
 * Static setters that write dependencies straight into public fields of an
 * AbstractGameManagementActivity: the billing client lifecycle, the purchase status manager and
 * the shared preferences. Each setter writes only its own field, so the three calls do not depend
 * on one another's order.
 */
package app.menu;

import android.content.SharedPreferences;

import net.weltanex.belotescore.ui.activity.AbstractGameManagementActivity;

import net.weltanex.monetization.business.BillingClientLifecycle;
import net.weltanex.monetization.business.PurchaseStatusManager;

public final class GameManagementInjector {
    /**
     * Sets the client billing manager utility.
     */
    public static void setGameManager(
            AbstractGameManagementActivity abstractGameManagementActivity,
            BillingClientLifecycle gameManager) {
        abstractGameManagementActivity.billingClientLifecycle = gameManager;
    }
    /**
     * Replaces any manager the activity already holds; the argument is stored without a null
     * check.
     */
    public static void setSessionStore(
            AbstractGameManagementActivity abstractGameManagementActivity,
            PurchaseStatusManager sessionStore) {
        abstractGameManagementActivity.purchaseStatusManager = sessionStore;
    }

    /**
     * The preferences object is stored as given in the activity's sharedPreferences field.
     */
    public static void setPreferences(
            AbstractGameManagementActivity abstractGameManagementActivity,
            SharedPreferences scorePreferences) {
        abstractGameManagementActivity.sharedPreferences = scorePreferences;
    }
}
