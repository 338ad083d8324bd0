package app.menu;

import androidx.fragment.app.Fragment;

import net.weltanex.belotescore.ui.fragment.settings.AbstractScorePreferenceFragment;

import ub.a_2;

import app.collections.j_2;

/**
 * Fragment factory for the "preferences" item. Unlike the other factories, it calls companion.b()
 * rather than a().
 */
final class SettingsFragmentFactory extends j_2<Fragment> implements a_2<Fragment> {
    public static final SettingsFragmentFactory INSTANCE = new SettingsFragmentFactory();

    SettingsFragmentFactory() {
        super(0);
    }

    @Override
    public final Fragment a() {
        return AbstractScorePreferenceFragment.companion.b();
    }
}
