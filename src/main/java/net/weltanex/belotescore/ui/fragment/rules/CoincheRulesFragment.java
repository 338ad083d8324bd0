/*
 * Coinche rules page: it names the raw PDF resource that RuleFragment copies and renders.
 */
package net.weltanex.belotescore.ui.fragment.rules;

import net.weltanex.belotescore.R;

/**
 * Offline coinche rules.
 */
public final class CoincheRulesFragment extends RuleFragment {

    public static final class Companion {
        private Companion() {
        }

        public final CoincheRulesFragment newInstance() {
            return new CoincheRulesFragment();
        }
    }

    public static final Companion companion = new Companion();

    @Override
    public int getRawResId() {
        // This id also names the cache copy that RuleFragment makes.
        return R.raw.coinche_rules;
    }
}
