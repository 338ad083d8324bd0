package ed;

import android.content.SharedPreferences;
import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

/**
 * The "this app is not a game" warning: shown until the user acknowledges it, then remembered.
 * The key is a literal, like the ones of PreferenceReset; the resources argument is kept for the
 * callers' signature.
 */
public final class GameWarningPreferences {
    private static final String SHOW_WARNING_KEY = "show_not_a_game_warning";

    private GameWarningPreferences() {
    }

    /**
     * True until the warning has been acknowledged.
     */
    public static final boolean shouldShowWarning(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        return sharedPreferences.getBoolean(SHOW_WARNING_KEY, true);
    }

    /**
     * Called when the warning is acknowledged; the flag says whether it is to be shown again (the
     * dialog's button passes false, so it is shown once).
     */
    public static final void setShowWarning(SharedPreferences sharedPreferences, Resources resources, boolean showAgain) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        sharedPreferences.edit().putBoolean(SHOW_WARNING_KEY, showAgain).apply();
    }
}
