package app.game.history;

import net.weltanex.belotescore.ui.fragment.history.AbstractGameHistoryFragment;

/**
 * Binds presenters to history fragments.
 */
public final class HistoryFragmentBinder {

    /**
     * Injects the history presenter into the fragment.
     *
     * @param fragment fragment to configure
     * @param p presenter implementation
     */
    public static void setPresenter(final AbstractGameHistoryFragment fragment,
                                    final HistoryPresenter p) {
        // Overwrites any presenter already on the fragment; there is no null check, so a null p is
        // stored as is.
        fragment.presenter = p;
    }
}
