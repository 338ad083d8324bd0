package app.jallalor;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import net.weltanex.belotescore.R;

public final class RatePrefs {
    /**
     * Stores the flag under the rate_this_app_key string in the preferences from PreferenceManager.getDefaultSharedPreferences. apply()
     * writes asynchronously.
     */
    public static final void setRateThisAppDone(Context context, boolean done) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        String string = context.getString(R.string.rate_this_app_key);
        edit.putBoolean(string, done).apply();
    }
}
