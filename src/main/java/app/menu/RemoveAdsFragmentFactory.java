/*
 * Zero-argument fragment factory held by the remove_ads menu entry; its single INSTANCE hands each
 * invoke on to RemoveAdsFragment's companion newInstance and returns that fragment.
 */
package app.menu;

import androidx.fragment.app.Fragment;

import net.weltanex.belotescore.ui.fragment.removeads.RemoveAdsFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class RemoveAdsFragmentFactory extends Lambda<Fragment> implements Function0<Fragment> {
    public static final RemoveAdsFragmentFactory INSTANCE = new RemoveAdsFragmentFactory();

    RemoveAdsFragmentFactory() {
        super(0);
    }

    @Override
    public final Fragment invoke() {
        return RemoveAdsFragment.companion.newInstance();
    }
}
