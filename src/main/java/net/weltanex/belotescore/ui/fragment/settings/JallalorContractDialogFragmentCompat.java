package net.weltanex.belotescore.ui.fragment.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.preference.PreferenceDialogFragmentCompat;

import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.ui.custom.preferences.JallalorContractPreferencesView;

/**
 * Dialog over the Jallalor contract and final score options.
 * The view loads the stored values when built and writes them only when the dialog is closed
 * with OK.
 */
public final class JallalorContractDialogFragmentCompat extends PreferenceDialogFragmentCompat {

    public static final Companion companion = new Companion();

    private JallalorContractPreferencesView contractPreferencesView;

    public static final class Companion {
        private Companion() {
        }

        public final JallalorContractDialogFragmentCompat newInstance(String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            JallalorContractDialogFragmentCompat fragment = new JallalorContractDialogFragmentCompat();
            Bundle bundle = new Bundle(1);
            bundle.putString(ARG_KEY, key);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    protected View onCreateDialogView(Context context) {
        contractPreferencesView = new JallalorContractPreferencesView(context);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(contractPreferencesView);
        return scrollView;
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult && contractPreferencesView != null) {
            contractPreferencesView.saveContracts();
        }
    }
}
