package app.menu;

import androidx.fragment.app.Fragment;

import net.weltanex.belotescore.ui.fragment.rules.RulesFragment;

import ub.a_2;

import app.collections.j_2;

/**
 * Fragment factory for the "rules" item, gated by RulesEnabledCheck.
 */
final class RulesFragmentFactory extends j_2<Fragment> implements a_2<Fragment> {
    public static final RulesFragmentFactory INSTANCE = new RulesFragmentFactory();

    RulesFragmentFactory() {
        super(0);
    }

    @Override
    public final Fragment a() {
        return RulesFragment.companion.a();
    }
}
