package prefs;

import android.content.SharedPreferences;
import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

/**
 * The rounds counted since the last review prompt, and whether the user allowed games to be
 * broadcast. Keys are literals, like those of app/prefs/PreferenceReset; the resources argument
 * is kept for the callers' signature.
 */
public final class PreferenceUtils {
    private static final String REVIEW_ROUND_COUNT_KEY = "review_round_count";
    private static final String BROADCAST_PERMISSION_KEY = "broadcast_permission_granted";

    public static final int getReviewRoundCount(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        return sharedPreferences.getInt(REVIEW_ROUND_COUNT_KEY, 0);
    }

    public static final void resetReviewRoundCount(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        sharedPreferences.edit().putInt(REVIEW_ROUND_COUNT_KEY, 0).apply();
    }

    public static final boolean isBroadcastPermissionGranted(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        return sharedPreferences.getBoolean(BROADCAST_PERMISSION_KEY, false);
    }

    public static final void setBroadcastPermissionGranted(SharedPreferences sharedPreferences, Resources resources, boolean granted) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        sharedPreferences.edit().putBoolean(BROADCAST_PERMISSION_KEY, granted).apply();
    }
}
