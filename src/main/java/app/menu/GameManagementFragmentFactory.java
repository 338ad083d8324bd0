package app.menu;

import androidx.fragment.app.Fragment;

import net.weltanex.belotescore.ui.fragment.gamemanagement.GameManagementFragment;

import ub.a_2;

import app.collections.j_2;

/**
 * Fragment factory for the "start_menu" item, which is always enabled and has no click action.
 */
final class GameManagementFragmentFactory extends j_2<Fragment> implements a_2<Fragment> {
    public static final GameManagementFragmentFactory INSTANCE = new GameManagementFragmentFactory();

    GameManagementFragmentFactory() {
        super(0);
    }

    @Override
    public final Fragment a() {
        return GameManagementFragment.companion.a();
    }
}
