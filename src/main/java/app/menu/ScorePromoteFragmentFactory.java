/*
 * Zero-argument fragment factory held by the more_scores menu entry; its single INSTANCE hands
 * each invoke on to ScorePromoteFragment's Companion newInstance and returns that fragment.
 */
package app.menu;

import androidx.fragment.app.Fragment;

import net.weltanex.belotescore.ui.activity.ScorePromoteFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ScorePromoteFragmentFactory extends Lambda<Fragment> implements Function0<Fragment> {
    public static final ScorePromoteFragmentFactory INSTANCE = new ScorePromoteFragmentFactory();

    ScorePromoteFragmentFactory() {
        super(0);
    }

    @Override
    public final Fragment invoke() {
        return ScorePromoteFragment.Companion.newInstance();
    }
}
