package net.weltanex.belotescore.ui.fragment.settings;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import net.weltanex.belotescore.ui.custom.preferences.JallalorContractPreferencesView;

/**
 * Dialog over the Jallalor contract and final score options.
 * The view loads the stored values when built and writes them only when the dialog is closed
 * with OK.
 */
public final class JallalorContractDialogFragmentCompat extends ScoreDialogFragmentCompat {

    private JallalorContractPreferencesView contractPreferencesView;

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
