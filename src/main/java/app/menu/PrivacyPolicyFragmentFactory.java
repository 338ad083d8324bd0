package app.menu;

import androidx.fragment.app.Fragment;

import net.weltanex.belotescore.ui.fragment.privacypolicy.PrivacyPolicyFragment;

import ub.a_2;

import app.collections.j_2;

/**
 * Fragment factory for the "privacy_policy" item, which mask 80 makes always enabled.
 */
final class PrivacyPolicyFragmentFactory extends j_2<Fragment> implements a_2<Fragment> {
    public static final PrivacyPolicyFragmentFactory INSTANCE = new PrivacyPolicyFragmentFactory();

    PrivacyPolicyFragmentFactory() {
        super(0);
    }

    @Override
    public final Fragment a() {
        return PrivacyPolicyFragment.companion.a();
    }
}
