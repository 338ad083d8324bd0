/*
 * Zero-argument fragment factory held by the privacy_policy menu entry; its single INSTANCE hands
 * each invoke on to PrivacyPolicyFragment's companion newInstance. The 0 passed to Lambda is the
 * arity, matching invoke's empty parameter list.
 */
package app.menu;

import androidx.fragment.app.Fragment;

import net.weltanex.belotescore.ui.fragment.privacypolicy.PrivacyPolicyFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class PrivacyPolicyFragmentFactory extends Lambda<Fragment> implements Function0<Fragment> {
    public static final PrivacyPolicyFragmentFactory INSTANCE = new PrivacyPolicyFragmentFactory();

    PrivacyPolicyFragmentFactory() {
        super(0);
    }

    @Override
    public final Fragment invoke() {
        return PrivacyPolicyFragment.companion.newInstance();
    }
}
