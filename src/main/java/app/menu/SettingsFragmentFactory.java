/*
 * Each invoke returns the fragment produced by AbstractScorePreferenceFragment's companion
 * newInstance; MenuItems stores the single INSTANCE, so one factory object serves every call for
 * that entry.
 */
package app.menu;

import androidx.fragment.app.Fragment;

import net.weltanex.belotescore.ui.fragment.settings.AbstractScorePreferenceFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Fragment factory for the "preferences" item.
 */
final class SettingsFragmentFactory extends Lambda<Fragment> implements Function0<Fragment> {
    public static final SettingsFragmentFactory INSTANCE = new SettingsFragmentFactory();

    SettingsFragmentFactory() {
        super(0);
    }

    @Override
    public final Fragment invoke() {
        return AbstractScorePreferenceFragment.companion.newInstance();
    }
}
