package app.players.presentation;

import net.weltanex.belotescore.ui.fragment.players.PlayersFragment;

/**
 * Injects the players presenter into the fragment.
 */
public final class PlayersFragmentInjector {

    /**
     * Sets the fragment's presenter field directly; call before the fragment uses it.
     */
    public static void injectPresenter(PlayersFragment fragment, PlayersPresenter presenter) {
        fragment.presenter = presenter;
    }
}
