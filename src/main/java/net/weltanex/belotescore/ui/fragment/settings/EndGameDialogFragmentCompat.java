package net.weltanex.belotescore.ui.fragment.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.preference.PreferenceDialogFragmentCompat;

import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.ui.custom.preferences.EndGamePreferencesView;

/**
 * Dialog over the end condition and the points or rounds of each variant.
 * The view loads the stored values when built and writes them only when the dialog is closed
 * with OK.
 */
public final class EndGameDialogFragmentCompat extends PreferenceDialogFragmentCompat {

    public static final Companion companion = new Companion();

    private EndGamePreferencesView endGamePreferencesView;

    public static final class Companion {
        private Companion() {
        }

        public final EndGameDialogFragmentCompat newInstance(String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            EndGameDialogFragmentCompat fragment = new EndGameDialogFragmentCompat();
            Bundle bundle = new Bundle(1);
            bundle.putString(ARG_KEY, key);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    protected View onCreateDialogView(Context context) {
        endGamePreferencesView = new EndGamePreferencesView(context);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(endGamePreferencesView);
        return scrollView;
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult && endGamePreferencesView != null) {
            endGamePreferencesView.saveSettings();
        }
    }
}
