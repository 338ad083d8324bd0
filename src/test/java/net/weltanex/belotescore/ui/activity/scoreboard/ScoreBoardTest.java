/*
 * Drives the score board screen end to end under Robolectric on a fixed 411x891 dp screen. Each
 * test creates a game with ScoreBoardScreens.createGame, opens its board from the intent built for
 * the game's id, and enters rounds through the round editor. It then waits with await until the
 * results show on the board's team score views, on the presenter's game or in the summary dialog
 * of a finished game. The end value given at creation decides when 162-point rounds end the game:
 * 1000 keeps it open, 100 ends it after one round and 150 after two.
 */
package net.weltanex.belotescore.ui.activity.scoreboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardScreens.addRound;
import static net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardScreens.await;
import static net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardScreens.board;
import static net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardScreens.boardIntent;
import static net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardScreens.createGame;
import static net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardScreens.text;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.game.EndCondition;
import app.game.GameMode;
import net.weltanex.belotescore.R;
import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity;

/** A game made through the app's graph; its board adds a round through RoundFragment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ScoreBoardTest {
    /**
     * Team game ended by points; only the end value varies between callers, and the board is
     * opened on the new game's id.
     */
    private static ScoreBoardActivity openBoard(int endValue) throws Exception {
        return board(boardIntent(createGame(GameMode.TEAM, EndCondition.POINTS, endValue).getGameId()));
    }

    /**
     * Reads the score line of the dialog shown last; callers first wait until that dialog holds
     * score_list, so the text comes from the finished game's summary and not from an earlier
     * dialog.
     */
    private static String summary() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.score_view)).getText().toString();
    }

    /** Two rounds bring both teams to 162, past the end value 150: the board asks whether to play on. */
    private static AlertDialog equality(ScoreBoardActivity a) throws Exception {
        // Round one gives team one 100 and the opponents the rest of 162, so 100 to 62; round two
        // mirrors it, leaving 162 to 162 against an end value of 150.
        addRound(a, R.id.taker_team1, R.id.score_team1, "100");
        addRound(a, R.id.taker_team2, R.id.score_team2, "100");
        // Waiting for a showing AlertDialog skips any earlier dialog ShadowDialog may still hold
        // as latest.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checks the message text so a different dialog makes this helper fail, not the caller.
        assertEquals(a.getString(R.string.new_round_question), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void equalityAnsweredNoEndsGameAsTie() throws Exception {
        // No at the tie ends the game with no further round: finished is set, the summary reads
        // 162 to 162 and the new-round button is hidden.
        ScoreBoardActivity a = openBoard(150);
        equality(a).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Waits on both the finished flag and the summary dialog, since summary() reads whatever
        // dialog came last and must not read the equality question.
        await(() -> a.getPresenter().getGame2().getFinished() == 1 && ShadowDialog.getLatestDialog().findViewById(R.id.score_list) != null);
        assertEquals("162  -  162", summary());
        assertEquals(162, ((Game) a.getPresenter().getGame2()).getScoreTeam1());
        assertEquals(View.GONE, a.findViewById(R.id.new_round).getVisibility());
    }

    @Test
    public void equalityAnsweredYesPlaysAnotherRound() throws Exception {
        // Yes at the tie keeps the game open; one more round of 100 to 62 taken by team one brings
        // it to 262 to 224, which ends it.
        ScoreBoardActivity a = openBoard(150);
        AlertDialog dialog = equality(a);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !dialog.isShowing());
        // The dialog shown last is still the question, so closing it opened neither a second
        // question nor a summary.
        assertEquals(dialog, ShadowDialog.getLatestDialog());  // not asked again
        assertEquals(0, a.getPresenter().getGame2().getFinished());
        addRound(a, R.id.taker_team1, R.id.score_team1, "100");
        await(() -> a.getPresenter().getGame2().getFinished() == 1 && ShadowDialog.getLatestDialog().findViewById(R.id.score_list) != null);
        assertEquals("262  -  224", summary());
    }

    /** The summary's replay button hands the game back to the main screen, whose new-game form takes its players and end value and starts a new board. */
    @Test
    public void replayFromSummaryStartsNewGameWithSamePlayers() throws Exception {
        // A player game with end value 100, so one 162-point round finishes it and brings up the
        // replay button.
        Game first = createGame(GameMode.PLAYER, EndCondition.POINTS, 100);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Stores 21 under review_round_count; after the replay the test expects it back at 0.
        prefs.edit().putInt("review_round_count", 21).commit();
        GameManagementActivity main = Robolectric.buildActivity(GameManagementActivity.class).setup().get();
        // The board is opened from the history tab's first row, as a user would, so the board's
        // result can be handed back to this main activity for the same intent.
        main.findViewById(R.id.menu_history).performClick();
        RecyclerView history = main.findViewById(R.id.game_history_recycler_view);
        await(() -> history.getChildCount() > 0);
        history.getChildAt(0).findViewById(R.id.history_cell_content).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        ScoreBoardActivity a = board(opened);
        addRound(a, R.id.taker_team1, R.id.score_team1, "100");
        await(() -> a.findViewById(R.id.replayButton).isShown());
        a.findViewById(R.id.replayButton).performClick();
        // Replay finishes the board; its result code and intent are then passed to the main
        // activity with receiveResult.
        await(a::isFinishing);
        assertEquals(0, prefs.getInt("review_round_count", -1));

        shadowOf(main).receiveResult(opened, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        // Waits until the form shows "Dan" in team two's second player field, then checks that the
        // end value 100 came over as well.
        await(() -> text(main, R.id.auto_team_2_player2).equals("Dan"));
        assertEquals("100", text(main, R.id.points_count));
        ViewGroup steps = main.findViewById(R.id.form_content);
        // Walks the form's three steps in order; each next button must already be enabled, since
        // the replayed game filled every field.
        for (int i = 0; i < 3; i++) {
            View button = steps.getChildAt(i).findViewById(R.id.next_step);
            assertTrue("step " + i, button.isEnabled());  // a user can tap it
            button.performClick();
        }
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        // A new game was saved: its id in the started board intent differs from the replayed
        // game's, with -1 returned if the extra is absent.
        assertNotEquals((long) first.getGameId(), next.getLongExtra("GAME_ID", -1));
        Game second = (Game) board(next).getPresenter().getGame2();
        assertEquals(first.getPlayersName(), second.getPlayersName());
        assertEquals(100, second.getEndValue());
    }

    @Test
    public void roundAddedFromBoardChangesTotals() throws Exception {
        // End value 1000 keeps the game open after one round, so the board's totals can be read.
        Activity a = openBoard(1000);
        a.findViewById(R.id.new_round).performClick();
        await(() -> a.findViewById(R.id.button_validate) != null);

        a.findViewById(R.id.taker_team1).performClick();
        a.findViewById(R.id.suit_selector).findViewById(R.id.heart_fab).performClick();
        // With taker and suit chosen but no score yet, validation stays off.
        assertFalse(a.findViewById(R.id.button_validate).isEnabled());
        TextView score = a.findViewById(R.id.score_team1);
        score.requestFocus();
        shadowOf(a).setCurrentFocus(score);  // Robolectric's getCurrentFocus reads only this
        // Typing 100 for team one fills team two with 62, the rest of 162, and turns validation
        // on.
        score.setText("100");
        assertEquals("62", text(a, R.id.score_team2));
        assertTrue(a.findViewById(R.id.button_validate).isEnabled());
        a.findViewById(R.id.button_validate).performClick();

        await(() -> text(a, R.id.team0_score).equals("100") && text(a, R.id.team1_score).equals("62"));
        // After validation the editor is gone: its validate button is no longer among the
        // activity's views.
        assertEquals(null, a.findViewById(R.id.button_validate));
    }

    @Test
    public void roundReachingEndValueFinishesGameWithSummary() throws Exception {
        // End value 100 is reached by one round of 100 to 62, so the summary reads that score, the
        // summary view shows and the new-round button is hidden.
        Activity a = openBoard(100);
        addRound(a, R.id.taker_team1, R.id.score_team1, "100");

        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.score_list) != null);
        assertEquals("100  -  62", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.score_view)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.game_summary).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.new_round).getVisibility());
        assertEquals(1, ((ScoreBoardActivity) a).getPresenter().getGame2().getFinished());
    }

    @Test
    public void roundEditedFromBoardRowChangesTotals() throws Exception {
        Activity a = openBoard(1000);
        addRound(a, R.id.taker_team1, R.id.score_team1, "100");
        await(() -> text(a, R.id.team0_score).equals("100"));

        RecyclerView list = a.findViewById(R.id.score_recycler_view);
        View row = list.getChildAt(0);
        // Tapping the row's score brings up its edit control, which then gets a touch-down event
        // at (1, 1) rather than a click.
        row.findViewById(R.id.round_score).performClick();
        row.findViewById(R.id.edit_round).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        await(() -> a.findViewById(R.id.button_validate) != null);
        TextView edit = a.findViewById(R.id.score_team1);
        edit.requestFocus();
        shadowOf(a).setCurrentFocus(edit);
        // Changing 100 to 90 recomputes the other side as 162 - 90 = 72.
        edit.setText("90");
        assertEquals("72", text(a, R.id.score_team2));
        a.findViewById(R.id.button_validate).performClick();

        // The edit replaces the round instead of adding one: totals become 90 and 72, not 190 and
        // 134, and the list still holds a single round.
        await(() -> text(a, R.id.team0_score).equals("90") && text(a, R.id.team1_score).equals("72"));
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
