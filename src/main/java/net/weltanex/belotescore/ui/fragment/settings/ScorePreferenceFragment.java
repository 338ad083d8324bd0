package net.weltanex.belotescore.ui.fragment.settings;

/**
 * The settings screen opened from the drawer.
 */
public final class ScorePreferenceFragment extends AbstractScorePreferenceFragment {
}
