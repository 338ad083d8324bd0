package net.weltanex.belotescore.ui.fragment.settings;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import net.weltanex.belotescore.ui.custom.preferences.DeclarationsPreferencesView;
import net.weltanex.belotescore.ui.custom.preferences.NoTrumpsAllTrumpsChoiceView;
import net.weltanex.belotescore.ui.custom.preferences.RoundRulesPreferencesView;

/**
 * Dialog over the rules of a round: round scores and the 160/170 rule, the declarations, and
 * whether no trumps/all trumps are allowed. Each view loads its stored values when built and
 * writes them only when the dialog is closed with OK.
 */
public final class RoundRulesDialogFragmentCompat extends ScoreDialogFragmentCompat {

    private RoundRulesPreferencesView roundRulesPreferencesView;
    private DeclarationsPreferencesView declarationsPreferencesView;
    private NoTrumpsAllTrumpsChoiceView noTrumpsAllTrumpsChoiceView;

    @Override
    protected View onCreateDialogView(Context context) {
        roundRulesPreferencesView = new RoundRulesPreferencesView(context);
        declarationsPreferencesView = new DeclarationsPreferencesView(context);
        noTrumpsAllTrumpsChoiceView = new NoTrumpsAllTrumpsChoiceView(context);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(roundRulesPreferencesView);
        // These two views set their own margins.
        content.addView(declarationsPreferencesView);
        content.addView(noTrumpsAllTrumpsChoiceView);

        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content);
        return scrollView;
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult && roundRulesPreferencesView != null) {
            roundRulesPreferencesView.saveSettings();
            declarationsPreferencesView.saveSettings();
            noTrumpsAllTrumpsChoiceView.saveSettings();
        }
    }
}
