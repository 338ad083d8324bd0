package net.weltanex.belotescore.ui.fragment.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.preference.PreferenceDialogFragmentCompat;

import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.ui.custom.preferences.CoincheContractPreferencesView;

/**
 * Dialog over the Coinche contract, final score and multiplier options.
 * The view loads the stored values when built and writes them only when the dialog is closed
 * with OK.
 */
public final class CoincheContractDialogFragmentCompat extends PreferenceDialogFragmentCompat {

    public static final Companion companion = new Companion();

    private CoincheContractPreferencesView contractPreferencesView;

    public static final class Companion {
        private Companion() {
        }

        public final CoincheContractDialogFragmentCompat newInstance(String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            CoincheContractDialogFragmentCompat fragment = new CoincheContractDialogFragmentCompat();
            Bundle bundle = new Bundle(1);
            bundle.putString(ARG_KEY, key);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    protected View onCreateDialogView(Context context) {
        contractPreferencesView = new CoincheContractPreferencesView(context);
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
