/*
 * Reads the stored dark mode code into a DarkModeSelector when the dialog view is built. On OK it
 * writes the selected Toggle's code back and applies its night-mode value. Injection in onCreate
 * must run before the view is built, since both the read and the write go through
 * getSharedPreferences.
 */
package net.weltanex.belotescore.ui.fragment.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import app.game.Toggle;

import app.util2.DependencyInjector;

import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ui.custom.preferences.DarkModeSelector;

/**
 * Dialog over the dark mode choice. OK stores the chosen code under dark_mode_key, which
 * AbstractScoreApp reads on start, and applies it at once.
 */
public final class DarkModeDialogFragmentCompat extends ScoreDialogFragmentCompat {

    /**
     * Public and non-final so the injector can set it; until then getSharedPreferences throws.
     */
    public SharedPreferences sharedPreferences;

    private DarkModeSelector darkModeSelector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills sharedPreferences before onCreateDialogView reads it.
        DependencyInjector.INSTANCE.inject(this);
    }

    @Override
    protected View onCreateDialogView(Context context) {
        // The SYSTEM code is the default when nothing is stored yet.
        final String code = getSharedPreferences().getString(getString(R.string.dark_mode_key), Toggle.SYSTEM.getCode());
        // Same fallback as AbstractScoreApp: a null or unknown code selects SYSTEM.
        darkModeSelector = new DarkModeSelector(context, null, 0, Toggle.Companion.fromCode(code).getCode());
        return darkModeSelector;
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (!positiveResult || darkModeSelector == null) {
            return;
        }
        final Toggle darkMode = darkModeSelector.getEDarkMode();
        // No selection leaves the stored value and the current mode unchanged.
        if (darkMode == null) {
            return;
        }
        // apply writes in the background; the night mode is switched right after, without waiting
        // for the write.
        getSharedPreferences().edit().putString(getString(R.string.dark_mode_key), darkMode.getCode()).apply();
        AppCompatDelegate.setDefaultNightMode(darkMode.getValue());
    }

    public final SharedPreferences getSharedPreferences() {
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        // This call throws, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        return null;
    }
}
