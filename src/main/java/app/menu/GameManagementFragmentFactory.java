/*
 * Zero-argument fragment factory held by the start_menu entry in MenuItems; its single INSTANCE
 * hands each invoke on to GameManagementFragment's companion newInstance and returns that
 * fragment.
 */
package app.menu;

import androidx.fragment.app.Fragment;

import net.weltanex.belotescore.ui.fragment.gamemanagement.GameManagementFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class GameManagementFragmentFactory extends Lambda<Fragment> implements Function0<Fragment> {
    public static final GameManagementFragmentFactory INSTANCE = new GameManagementFragmentFactory();

    GameManagementFragmentFactory() {
        super(0);
    }

    @Override
    public final Fragment invoke() {
        return GameManagementFragment.companion.newInstance();
    }
}
