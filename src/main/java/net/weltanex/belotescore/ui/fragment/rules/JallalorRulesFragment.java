/*
 * Jallalor rules page: it names the raw PDF resource that RuleFragment copies and renders.
 */
package net.weltanex.belotescore.ui.fragment.rules;

import net.weltanex.belotescore.R;

/**
 * Offline jallalor rules.
 */
public final class JallalorRulesFragment extends RuleFragment {

    public static final class Companion {
        private Companion() {
        }

        public final JallalorRulesFragment newInstance() {
            return new JallalorRulesFragment();
        }
    }

    public static final Companion companion = new Companion();

    @Override
    public int getRawResId() {
        // This id also names the cache copy that RuleFragment makes.
        return R.raw.jallalor_rules;
    }
}
