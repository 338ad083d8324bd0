package app.settings;

import android.content.SharedPreferences;
import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.R;

import prefs.PreferenceUtils;

/**
 * Games are sent to their remote room only when this build allows broadcasting
 * (R.bool.broadcast_enable) and the user granted the broadcast permission.
 */
public final class SyncPolicy {

    public static final boolean isSyncEnabled(SharedPreferences sharedPreferences, Resources resources) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resources");
        return resources.getBoolean(R.bool.broadcast_enable) && PreferenceUtils.isBroadcastPermissionGranted(sharedPreferences, resources);
    }
}
