package app.menu;

import androidx.fragment.app.Fragment;

import net.weltanex.belotescore.ui.fragment.removeads.RemoveAdsFragment;

import ub.a_2;

import app.collections.j_2;

/**
 * Fragment factory for the "remove_ads" item, gated by RemoveAdsEnabledCheck.
 */
final class RemoveAdsFragmentFactory extends j_2<Fragment> implements a_2<Fragment> {
    public static final RemoveAdsFragmentFactory INSTANCE = new RemoveAdsFragmentFactory();

    RemoveAdsFragmentFactory() {
        super(0);
    }

    @Override
    public final Fragment a() {
        return RemoveAdsFragment.companion.a();
    }
}
