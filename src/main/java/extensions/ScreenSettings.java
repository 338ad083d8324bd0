package extensions;

import android.content.SharedPreferences;
import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

/**
 * Whether the scoreboard keeps the screen on. The key is a literal, like the ones of
 * PreferenceReset; the resources argument is kept for the callers' signature.
 */
public final class ScreenSettings {
    private static final String KEEP_SCREEN_ON_KEY = "keep_screen_on";

    private ScreenSettings() {
    }

    public static final boolean keepScreenOn(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        return sharedPreferences.getBoolean(KEEP_SCREEN_ON_KEY, false);
    }
}
