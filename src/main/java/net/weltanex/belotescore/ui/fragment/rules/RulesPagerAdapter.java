/*
 * Supplies the two rules pages to the rules pager, creating a new fragment for a position when the
 * pager asks for it.
 */
package net.weltanex.belotescore.ui.fragment.rules;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class RulesPagerAdapter extends FragmentStateAdapter {
    /**
     * Package-private; RulesFragment passes its child fragment manager and its view's lifecycle.
     */
    RulesPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public int getItemCount() {
        // Exactly two pages, jallalor then coinche. Tab titles in RulesFragment rely on this order.
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        // Position 0 gives jallalor and any other position gives coinche, the same split
        // RulesFragment uses for tab titles.
        return position == 0 ? net.weltanex.belotescore.ui.fragment.rules.JallalorRulesFragment.companion.newInstance() : net.weltanex.belotescore.ui.fragment.rules.CoincheRulesFragment.companion.newInstance();
    }
}
