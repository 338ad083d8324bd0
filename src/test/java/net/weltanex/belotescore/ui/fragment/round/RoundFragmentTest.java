/*
 * Drives the round editor that a team game's board opens with its new-round button; the game's end
 * value of 1000 cannot be reached by one round. type focuses a score field both in the view and in
 * the shadow activity before setting its text. The tests then read back the other team's score,
 * the totals and whether the validate button is enabled. They cover declarations picked in a
 * dialog, a capot switched on and off, and an unchanged edit of a round taken by the second team.
 */
package net.weltanex.belotescore.ui.fragment.round;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardScreens.await;
import static net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardScreens.board;
import static net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardScreens.boardIntent;
import static net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardScreens.createGame;
import static net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardScreens.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.game.EndCondition;
import app.game.GameMode;
import net.weltanex.belotescore.R;

/** The round editor as the board of a team game opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RoundFragmentTest {
    /**
     * The validate button appearing in the activity marks the editor as open.
     */
    private static Activity newRound() throws Exception {
        Activity a = board(boardIntent(createGame(GameMode.TEAM, EndCondition.POINTS, 1000).getGameId()));
        a.findViewById(R.id.new_round).performClick();
        await(() -> a.findViewById(R.id.button_validate) != null);
        return a;
    }

    private static void type(Activity a, int field, String points) {
        TextView score = a.findViewById(field);
        score.requestFocus();
        shadowOf(a).setCurrentFocus(score);  // Robolectric's getCurrentFocus reads only this
        score.setText(points);
    }

    @Test
    public void declarationsDialogSelectsTheTappedCount() throws Exception {
        Activity a = newRound();
        // Marks team one as taker, opens its declarations dialog and taps tierce_1; only that
        // choice is selected, and confirming writes 20 into team one's declarations.
        a.findViewById(R.id.taker_team1).performClick();
        a.findViewById(R.id.annonces_team1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View tierce1 = dialog.findViewById(R.id.tierce_1);
        tierce1.performClick();
        assertTrue(tierce1.isSelected());
        assertFalse(dialog.findViewById(R.id.tierce_0).isSelected());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> text(a, R.id.annonces_team1).equals("20"));
    }

    @Test
    public void capotOnThenOff() throws Exception {
        Activity a = newRound();
        a.findViewById(R.id.taker_team1).performClick();
        // A capot gives the taker all 252 points and the other team 0, and team one's total shows
        // 252.
        a.findViewById(R.id.capot_team1).performClick();
        assertEquals("252", text(a, R.id.score_team1));
        assertEquals("0", text(a, R.id.score_team2));
        assertEquals("252", text(a, R.id.total_team1));

        // A second tap undoes the capot and clears both scores; then 100 typed for team one gives
        // team two 62 and a total of 100.
        a.findViewById(R.id.capot_team1).performClick();
        assertEquals("", text(a, R.id.score_team1));
        assertEquals("", text(a, R.id.score_team2));
        type(a, R.id.score_team1, "100");  // refused by the score filter while a capot is marked
        assertEquals("62", text(a, R.id.score_team2));
        assertEquals("100", text(a, R.id.total_team1));
    }

    /** A round that the second team took keeps its taker when edited; no taker, no validation. */
    @Test
    public void secondTeamRoundEditedUnchangedKeepsItsTotals() throws Exception {
        Activity a = newRound();
        // Suit and score are set before any taker, so validation stays off until team two is
        // marked as taker.
        a.findViewById(R.id.suit_selector).findViewById(R.id.heart_fab).performClick();
        type(a, R.id.score_team2, "100");
        assertFalse(a.findViewById(R.id.button_validate).isEnabled());
        a.findViewById(R.id.taker_team2).performClick();
        a.findViewById(R.id.button_validate).performClick();
        // Team two took the round with 100, so the board reads 62 for team one and 100 for team
        // two.
        await(() -> text(a, R.id.team0_score).equals("62") && text(a, R.id.team1_score).equals("100"));

        View row = ((RecyclerView) a.findViewById(R.id.score_recycler_view)).getChildAt(0);
        row.findViewById(R.id.round_score).performClick();
        // Opens the saved round for editing; a total of 100 for team two shows that the editor
        // kept team two as taker, and validating without changes must leave the board at 62 and
        // 100.
        row.findViewById(R.id.edit_round).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        await(() -> a.findViewById(R.id.button_validate) != null);
        assertEquals("100", text(a, R.id.total_team2));
        a.findViewById(R.id.button_validate).performClick();
        await(() -> a.findViewById(R.id.button_validate) == null);
        assertEquals("62", text(a, R.id.team0_score));
        assertEquals("100", text(a, R.id.team1_score));
    }
}
