/*
 * Gives a LitigeChoiceView its SharedPreferences by writing its field directly, not through a
 * constructor.
 */
package net.weltanex.belotescore.ui.custom;

import android.content.SharedPreferences;

public final class LitigeChoiceViewInjector {
    public static final void injectPreferences(LitigeChoiceView litigeChoiceView, SharedPreferences injected) {
        litigeChoiceView.sharedPreferences = injected;
    }
}
