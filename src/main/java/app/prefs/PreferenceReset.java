package app.prefs;

import android.content.SharedPreferences;
import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

/**
 * A counter with a limit kept in SharedPreferences, and the flag that asks for a warning before a
 * game is left. Keys are literals, like "teamPlayerMode" in PreferencesKt; the resources argument
 * is kept for the callers' signature.
 */
public final class PreferenceReset {
    private static final String COUNTER_KEY = "preference_reset_counter";
    private static final String LIMIT_KEY = "preference_reset_limit";
    private static final String ENABLED_KEY = "preference_reset_enabled";
    private static final String LEAVE_WARNING_KEY = "leave_warning_required";
    private static final int DEFAULT_LIMIT = 3;

    /**
     * Puts the counter back to 0 and stores whether leaving the game must warn next time.
     */
    public static final void resetPreferences(SharedPreferences sharedPreferences, Resources resources, boolean leaveWarningRequired) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        sharedPreferences.edit().putInt(COUNTER_KEY, 0).putBoolean(LEAVE_WARNING_KEY, leaveWarningRequired).apply();
    }

    /**
     * Puts the counter back to 0; the leave warning flag is left as it is.
     */
    public static final void resetPreferences(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        sharedPreferences.edit().putInt(COUNTER_KEY, 0).apply();
    }

    public static final boolean isLeaveWarningRequired(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        return sharedPreferences.getBoolean(LEAVE_WARNING_KEY, false);
    }

    public static final boolean isEnabled(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        return sharedPreferences.getBoolean(ENABLED_KEY, false);
    }

    public static final int getCounter(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        return sharedPreferences.getInt(COUNTER_KEY, 0);
    }

    public static final int getLimit(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        return sharedPreferences.getInt(LIMIT_KEY, DEFAULT_LIMIT);
    }

    public static final void setCounter(SharedPreferences sharedPreferences, Resources resources, int counter) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        sharedPreferences.edit().putInt(COUNTER_KEY, counter).apply();
    }
}
