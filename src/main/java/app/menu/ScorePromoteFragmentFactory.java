package app.menu;

import androidx.fragment.app.Fragment;

import net.weltanex.belotescore.ui.activity.ScorePromoteFragment;

import ub.a_2;

import app.collections.j_2;

/**
 * Fragment factory for the "more_scores" item. That item is gated by MoreScoresEnabledCheck.
 */
final class ScorePromoteFragmentFactory extends j_2<Fragment> implements a_2<Fragment> {
    public static final ScorePromoteFragmentFactory INSTANCE = new ScorePromoteFragmentFactory();

    ScorePromoteFragmentFactory() {
        super(0);
    }

    @Override
    public final Fragment a() {
        return ScorePromoteFragment.Companion.a();
    }
}
