/*
 * Zero-argument fragment factory held by the rules menu entry; its single INSTANCE hands each
 * invoke on to RulesFragment's companion newInstance and returns that fragment.
 */
package app.menu;

import androidx.fragment.app.Fragment;

import net.weltanex.belotescore.ui.fragment.rules.RulesFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class RulesFragmentFactory extends Lambda<Fragment> implements Function0<Fragment> {
    public static final RulesFragmentFactory INSTANCE = new RulesFragmentFactory();

    RulesFragmentFactory() {
        super(0);
    }

    @Override
    public final Fragment invoke() {
        return RulesFragment.companion.newInstance();
    }
}
