package net.weltanex.belotescore.ui.fragment.settings;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import net.weltanex.belotescore.ui.custom.preferences.EndGamePreferencesView;

/**
 * Dialog over the end condition and the points or rounds of each variant.
 * The view loads the stored values when built and writes them only when the dialog is closed
 * with OK.
 */
public final class EndGameDialogFragmentCompat extends ScoreDialogFragmentCompat {

    private EndGamePreferencesView endGamePreferencesView;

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
