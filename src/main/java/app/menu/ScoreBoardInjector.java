/*
 * Static setters that write the purchase status manager and the shared preferences into public
 * fields of an AbstractScoreBoardActivity. Both methods are generic over the activity's BaseView
 * type, so they work for any score board variant; each method's own T shadows the class's type
 * parameter T.
 */
package app.menu;

import mvp.BaseView;
import android.content.SharedPreferences;

import net.weltanex.belotescore.ui.activity.AbstractScoreBoardActivity;

import net.weltanex.monetization.business.PurchaseStatusManager;

public final class ScoreBoardInjector<T> {
    /**
     * Sets the purchase status manager.
     *
     * @param <T> the type parameter of the score board activity.
     */
    public static <T extends BaseView> void setScoreBoardManager(
            AbstractScoreBoardActivity<T> abstractScoreBoardActivity,
            PurchaseStatusManager scoreBoardManager) {
        abstractScoreBoardActivity.purchaseStatusManager = scoreBoardManager;
    }


    public static <T extends BaseView> void setScoreBoardPreferences(
            AbstractScoreBoardActivity<T> abstractScoreBoardActivity,
            SharedPreferences scoreBoardPreferences) {
        // Stored without a null check, replacing any preferences the activity already held.
        abstractScoreBoardActivity.sharedPreferences = scoreBoardPreferences;
    }
}
