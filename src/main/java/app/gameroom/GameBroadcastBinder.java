/*
 * Assigns a presenter to the fragment's public presenter field, replacing any earlier one.
 */
package app.gameroom;

import net.weltanex.belotescore.ui.fragment.gamebroadcast.GameBroadcastFragment;

public final class GameBroadcastBinder {

    public static void bindPresenter(GameBroadcastFragment viewInstance, GamePresenter presenterInstance) {
        viewInstance.presenter = presenterInstance;
    }

}
