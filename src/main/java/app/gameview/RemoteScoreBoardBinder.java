/*
 * Assigns the presenter to the activity's public field; does nothing else.
 */
package app.gameview;

import net.weltanex.belotescore.ui.activity.scoreboard.RemoteScoreBoardActivity;

public final class RemoteScoreBoardBinder {
    public static void injectPresenter(RemoteScoreBoardActivity activity, RemoteGameView remoteGameView) {
        activity.presenter = remoteGameView;
    }
}
