/*
 * Assigns the presenter to the activity's public field; does nothing else.
 */
package app.gameview;

import net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardActivity;

public final class ScoreBoardBinder {
    public static void injectPresenter(ScoreBoardActivity scoreBoardActivity, ScoreBoardView scoreBoardView) {
        scoreBoardActivity.presenter = scoreBoardView;
    }
}
