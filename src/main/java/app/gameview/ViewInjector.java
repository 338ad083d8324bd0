/*
 * Static setters that fill a BaseViewPresenter's public resources and preferences fields. Call
 * both before the review methods, which read them.
 */
package app.gameview;

import android.content.SharedPreferences;
import android.content.res.Resources;

public final class ViewInjector<View> {
    public static <View> void setResources(BaseViewPresenter<View> basePresenter, Resources resources) {
        basePresenter.resources = resources;
    }

    public static <View> void setSharedPreferences(BaseViewPresenter<View> basePresenter, SharedPreferences sharedPreferences) {
        basePresenter.sharedPreferences = sharedPreferences;
    }
}
