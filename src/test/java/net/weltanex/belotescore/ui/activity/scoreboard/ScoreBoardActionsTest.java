/*
 * Each test creates a game through ScoreBoardScreens, opens its board by GAME_ID, and acts as a
 * user would through the toolbar menu, a dialog button or a round row. It then checks both the
 * screen and the stored game, reloaded through the load-game use case. Every result arrives on
 * later looper turns, so each check goes through await, which idles the looper and finally
 * asserts. The tall 411x891 dp screen keeps the board and its menu in view.
 */
package net.weltanex.belotescore.ui.activity.scoreboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardScreens.await;
import static net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardScreens.board;
import static net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardScreens.boardIntent;
import static net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardScreens.createGame;
import static net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardScreens.graph;
import static net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardScreens.text;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.game.EndCondition;
import app.game.GameMode;
import app.jallalor.ScoreImageRenderer;
import app.lazy.Result;
import app.scoring.GameIdParams;
import io.reactivex.observers.TestObserver;
import net.weltanex.belotescore.R;
import net.weltanex.belotescore.data.models.Game;

/** The board's menu actions, each through the real toolbar menu of a game opened by GAME_ID. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ScoreBoardActionsTest {
    private static ScoreBoardActivity open(GameMode mode, EndCondition end, int endValue) throws Exception {
        return board(boardIntent(createGame(mode, end, endValue).getGameId()));
    }

    /**
     * Runs the load-game use case and unwraps the first Result; for a deleted game this is null,
     * which the delete test relies on.
     */
    private static Game load(long id) throws Exception {
        TestObserver<Result<Game>> loaded = new TestObserver<>();
        // The use case takes an int id, so the long game id is narrowed here.
        graph().getLoadGameUseCase().run(new GameIdParams((int) id), loaded);
        await(() -> loaded.valueCount() == 1);
        return (Game) loaded.values().get(0).unwrapValue();
    }

    /** Clicks a visible item of the board's toolbar menu, as a tap does. */
    private static void menu(Activity a, int id) throws Exception {
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        // Waits until the item is present and visible; performIdentifierAction then runs it as a
        // tap would, with no flags.
        await(() -> toolbar.getMenu().findItem(id) != null && toolbar.getMenu().findItem(id).isVisible());
        toolbar.getMenu().performIdentifierAction(id, 0);
    }

    private static void addRound(Activity a, String score) throws Exception {
        // Every round in these tests is taken by team 1, with the points typed into that team's
        // field.
        ScoreBoardScreens.addRound(a, R.id.taker_team1, R.id.score_team1, score);
    }

    @Test
    public void deletingFirstRoundLeavesSecondRoundTotals() throws Exception {
        Activity a = open(GameMode.TEAM, EndCondition.POINTS, 1000);
        addRound(a, "100");
        addRound(a, "90");
        RecyclerView rows = a.findViewById(R.id.score_recycler_view);
        // 100 + 90 = 190 for team 0, with two rows, before anything is deleted.
        await(() -> text(a.getWindow().getDecorView(), R.id.team0_score).equals("190") && rows.getChildCount() == 2);

        // The rows' display order is not assumed; the test picks whichever row is numbered 1.
        View first = text(rows.getChildAt(0), R.id.round_number).equals("1") ? rows.getChildAt(0) : rows.getChildAt(1);
        assertEquals("100", text(first, R.id.player_1_score));
        // The click on the score comes first. The delete view then gets only an ACTION_DOWN at
        // (1,1), which is enough to bring up the confirm dialog.
        first.findViewById(R.id.round_score).performClick();
        long t = SystemClock.uptimeMillis();
        first.findViewById(R.id.delete_round).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Only the 90-point round is left: team 0 has 90, team 1 has 162 - 90 = 72.
        await(() -> text(a.getWindow().getDecorView(), R.id.team0_score).equals("90") && text(a.getWindow().getDecorView(), R.id.team1_score).equals("72") && rows.getChildCount() == 1);
        assertEquals("90", text(rows.getChildAt(0), R.id.player_1_score));
    }

    @Test
    public void nextDealerIsSavedAndAnnounced() throws Exception {
        ScoreBoardActivity a = open(GameMode.PLAYER, EndCondition.POINTS, 1000);
        Game before = load(a.getPresenter().getGame2().getGameId());
        // Reads the dealer from storage. The next player must differ from the current dealer, or
        // the check below could pass without any change.
        String next = before.getNextPlayer(before.getCurrentDealer()).getPlayerName();
        assertNotEquals(before.getCurrentDealer().getPlayerName(), next);
        menu(a, R.id.menu_game_dealer);
        // Both effects are required: the stored dealer changes and a toast is shown.
        await(() -> next.equals(load(before.getGameId()).getCurrentDealer().getPlayerName()) && ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(next));
    }

    @Test
    public void settingsDialogSavesEndValueAndBoardProgressFollows() throws Exception {
        ScoreBoardActivity a = open(GameMode.TEAM, EndCondition.POINTS, 1000);
        addRound(a, "100");
        View done = a.findViewById(R.id.game_progress_indicator_done);
        await(() -> ((LinearLayout.LayoutParams) done.getLayoutParams()).weight > 0.05f);
        // The progress weight is points over end value: 100 / 1000 = 0.1.
        assertEquals(0.1f, ((LinearLayout.LayoutParams) done.getLayoutParams()).weight, 0.001f);
        menu(a, R.id.menu_game_edit);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.end_of_the_game_edit)).setText("500");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        long id = a.getPresenter().getGame2().getGameId();
        // After the end value becomes 500, the same 100 points give 0.2; waiting for more than
        // 0.15 separates the new weight from the old one.
        await(() -> load(id).getEndValue() == 500 && ((LinearLayout.LayoutParams) done.getLayoutParams()).weight > 0.15f);
        assertEquals(0.2f, ((LinearLayout.LayoutParams) done.getLayoutParams()).weight, 0.001f);
    }

    @Test
    public void deletingGameRemovesItAndClosesBoard() throws Exception {
        ScoreBoardActivity a = open(GameMode.TEAM, EndCondition.POINTS, 1000);
        long id = a.getPresenter().getGame2().getGameId();
        menu(a, R.id.game_menu_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(a::isFinishing);
        assertNull(load(id));
    }

    @Test
    public void chartTogglesOpenThenGoneAfterSlideDown() throws Exception {
        ScoreBoardActivity a = open(GameMode.TEAM, EndCondition.POINTS, 1000);
        addRound(a, "100");
        View graph = a.findViewById(R.id.game_score_graph);
        menu(a, R.id.menu_chart);
        shadowOf(Looper.getMainLooper()).idle();
        // The first toggle shows the chart and hides the new-round button.
        assertEquals(View.VISIBLE, graph.getVisibility());
        assertFalse(a.findViewById(R.id.new_round).isShown());
        menu(a, R.id.menu_chart);
        // The second toggle starts a slide-down, so the chart stays visible until the animation
        // ends; 500 ms of looper time completes it.
        assertEquals(View.VISIBLE, graph.getVisibility());  // still sliding down
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, graph.getVisibility());
    }

    @Test
    public void shareOfFinishedGameSendsProviderImage() throws Exception {
        // With an end value of 100 points, a single 100-point round finishes the game.
        ScoreBoardActivity a = open(GameMode.TEAM, EndCondition.POINTS, 100);
        addRound(a, "100");
        await(() -> a.getPresenter().getGame2().getFinished() == 1);
        menu(a, R.id.game_menu_share);
        // The share starts a chooser for a result, which wraps a SEND intent.
        await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The image goes out as a content URI from the app's provider, backed by a non-empty PNG
        // in the cache directory.
        assertEquals("net.weltanex.belotescore.business.provider", stream.getAuthority());
        assertTrue(new File(a.getCacheDir(), "android_jallalor_score.png").length() > 0);
    }

    /** A ROUND game pads its board to the end value: the image holds every row and the totals. */
    @Test
    public void roundGameImageHasRoomForEveryRowAndTotals() throws Exception {
        ScoreBoardActivity a = open(GameMode.TEAM, EndCondition.ROUND, 5);
        addRound(a, "100");
        await(() -> a.getPresenter().getGame2().getRoundList().size() == 1);
        // 5 * 64 + 176 = 496 px: 64 for each of the five padded rows, though only one round is
        // played, plus a fixed 176.
        assertEquals(5 * 64 + 176, ScoreImageRenderer.INSTANCE.renderScoreboard(a.getPresenter().getGame2()).getHeight());
    }
}
