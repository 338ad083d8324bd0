/*
 * Shows the rules in two tabs, jallalor first and then coinche, with pages supplied by
 * RulesPagerAdapter. onViewCreated sets the adapter, turns off swiping and links the tab layout to
 * the pager through TabLayoutMediator, which names each tab through configureTab.
 */
package net.weltanex.belotescore.ui.fragment.rules;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import extensions.FragmentTitles;

import javax.inject.Inject;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.base.ASimpleBaseFragment;

import ui.binding.RulesFragmentBinding;

/**
 * Offline rules, one tab per game mode.
 */
public final class RulesFragment extends ASimpleBaseFragment<RulesFragmentBinding> {

    public static final class Companion {
        private Companion() {
        }

        public final RulesFragment newInstance() {
            return new RulesFragment();
        }
    }

    public static final Companion companion = new Companion();

	@Inject
	public SharedPreferences preferences;

	/**
	 * Static, so the fragment is passed in; it resolves strings through the fragment's resources
	 * and so needs the fragment to be attached.
	 */
	private static final void configureTab(RulesFragment fragment, TabLayout.Tab tab, int position) {
		// Position 0 is jallalor and any other position is coinche. This must match
		// RulesPagerAdapter.createFragment.
		String tabName = fragment.getResources().getString(position == 0 ? R.string.jallalor : R.string.coinche);
		tab.setText(tabName);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		FragmentTitles.setTitle(this, R.string.rules);

		// Pages are children of this fragment, tied to the view's lifecycle rather than its own.
		RulesPagerAdapter adapter = new RulesPagerAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle());

		RulesFragmentBinding binding = getBinding();
		if (binding != null && binding.viewPager != null) {
            binding.viewPager.setAdapter(adapter);
		}

		binding = getBinding();
		if (binding != null && binding.viewPager != null) {
			// With swiping off, the page changes only when a tab is selected and the mediator
			// moves the pager to it.
			binding.viewPager.setUserInputEnabled(false);
		}

		binding = getBinding();
		if (binding != null) {
			TabLayout tabLayout = binding.tabLayout;
			if (tabLayout != null) {
				binding = getBinding();
				if (binding != null && binding.viewPager != null) {
					// The mediator must be attached after setAdapter, since it throws if the pager
					// has no adapter; it then creates one tab per adapter item, two here.
					new TabLayoutMediator(tabLayout, binding.viewPager,
							(tab, position) -> RulesFragment.configureTab(RulesFragment.this, tab, position)
					).attach();
				}
			}
		}
	}

	@Override
	public RulesFragmentBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
		// Not attached to the container; the fragment system adds the returned view.
		RulesFragmentBinding binding = RulesFragmentBinding.inflate(inflater, container, false);
		return binding;
	}
}
