package app.jallalor;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.e_2;

import net.weltanex.belotescore.R;

public final class RatePrefs {
    /**
     * Stores the flag under the rate_this_app_key string in the preferences from e_2.b. apply()
     * writes asynchronously.
     */
    public static final void setRateThisAppDone(Context context, boolean done) {
        vb.i_2.e(context, "context");
        SharedPreferences.Editor edit = e_2.b(context).edit();
        String string = context.getString(R.string.rate_this_app_key);
        edit.putBoolean(string, done).apply();
    }
}
