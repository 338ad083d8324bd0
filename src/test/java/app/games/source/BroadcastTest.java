/*
 * Drives the broadcast flow under Robolectric, with one user as the owner of a board and another
 * as the follower. The helpers run in a fixed order in each test: broadcast returns the owner's
 * board, whose dialog holds the code; followTab switches user and opens the follow form; send
 * submits a code and nickname; answer works the owner's consent dialog; answerDialog acknowledges
 * the result dialog the follower sees. FirebaseAuth is one shared instance for both sides. The
 * second test therefore keeps the owner's user and signs it back in before acting as the owner
 * again.
 */
package app.games.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardScreens.addRound;
import static net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardScreens.await;
import static net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardScreens.createGame;
import static net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardScreens.text;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.game.EndCondition;
import app.game.GameMode;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ScoreApp;
import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity;
import net.weltanex.belotescore.ui.activity.scoreboard.RemoteScoreBoardActivity;
import net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardActivity;
import prefs.PreferenceUtils;

/** The owner broadcasts a game from its board, followers join by access code from the main
 * screen's follow tab (wrong, denied, allowed through the owner's consent dialog); the room followed opens
 * from that tab's list, and the follower's board follows the owner's rounds
 * and moves to the owner's next game. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BroadcastTest {
    /** Opens the owner's board and broadcasts from its menu; gives the access code the dialog shows. */
    private static ActivityController<ScoreBoardActivity> broadcast(long gameId) throws Exception {
        ScoreApp app = (ScoreApp) RuntimeEnvironment.getApplication();
        // The flag is written before the activity is built, so the board sees it granted from its
        // first start.
        PreferenceUtils.setBroadcastPermissionGranted(app.getAppPreferences(), app.getResources(), true);
        Intent intent = new Intent(app, ScoreBoardActivity.class).putExtra("GAME_ID", gameId);
        // setup() takes the activity through create, start and resume, so its views exist when the
        // waits below run.
        ActivityController<ScoreBoardActivity> c = Robolectric.buildActivity(ScoreBoardActivity.class, intent).setup();
        FragmentActivity a = c.get();
        // A first-team score of "0" shows the game is loaded into the board, and only then is the
        // menu touched.
        await(() -> text(a, R.id.team0_score).equals("0"));
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        // The item is waited for before it is triggered, since performIdentifierAction returns
        // false when no menu item handles the id.
        await(() -> toolbar.getMenu().findItem(R.id.menu_broadcast_game) != null);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.menu_broadcast_game, 0));
        await(() -> a.getSupportFragmentManager().findFragmentByTag("game_broadcast") != null);
        // The dialog can be up before its code is filled in, so the wait ends only on six letters
        // or digits and the caller gets a complete code.
        await(() -> code(a).matches("[A-Za-z0-9]{6}"));
        return c;
    }

    /**
     * Throws if the "game_broadcast" fragment or its dialog is absent, which is why every caller
     * waits for that tag first.
     */
    private static String code(FragmentActivity a) {
        return ((TextView) ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("game_broadcast")).getDialog().findViewById(R.id.access_code)).getText().toString();
    }

    /** Another user opens the app's main screen on its "follow" tab. */
    private static ActivityController<GameManagementActivity> followTab() {
        FirebaseAuth.getInstance().signOutForTestOnly();  // the follower is another signed-in user
        ActivityController<GameManagementActivity> main = Robolectric.buildActivity(GameManagementActivity.class).setup();
        main.get().findViewById(R.id.menu_follow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.get().findViewById(R.id.loading_container).getVisibility());  // no request yet
        return main;
    }

    private static void send(Activity main, String code, String nickname) {
        ((TextView) main.findViewById(R.id.access_code)).setText(code);
        ((TextView) main.findViewById(R.id.nickname)).setText(nickname);
        // Asserting the button enabled makes a rejected code or nickname fail here instead of the
        // click silently doing nothing.
        assertTrue(main.findViewById(R.id.send_request).isEnabled());
        main.findViewById(R.id.send_request).performClick();
    }

    /** Waits for a dialog showing the given message and presses its positive button. */
    private static void answerDialog(int message) throws Exception {
        String text = RuntimeEnvironment.getApplication().getString(message);
        // Each part of the condition is tested in turn, so polling goes on without a
        // NullPointerException while the latest dialog is missing, hidden or has no message view.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && text.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The owner's consent dialog for the request: clicks a control, then OK. */
    private static RadioGroup answer(FragmentActivity owner, int control) throws Exception {
        // The consent dialog is looked for on the owner's board, not on the follower's screen.
        await(() -> owner.getSupportFragmentManager().findFragmentByTag("following_request_consent") != null);
        android.app.Dialog d = ((DialogFragment) owner.getSupportFragmentManager().findFragmentByTag("following_request_consent")).getDialog();
        // The players list is the one control that needs its rows first: it waits for four rows
        // and ticks the first row's player view, while any other id is clicked directly on the
        // dialog.
        if (control == R.id.allowed_players) {
            RecyclerView players = d.findViewById(R.id.allowed_players);
            await(() -> players.getChildCount() == 4);
            players.getChildAt(0).findViewById(R.id.player).performClick();
        } else {
            d.findViewById(control).performClick();
        }
        // The scope group is taken before OK and returned, so the caller can check which scope the
        // click selected.
        RadioGroup scope = d.findViewById(R.id.request_following_consent_group);
        d.findViewById(R.id.ok).performClick();
        return scope;
    }

    @Test
    public void broadcastGivesCodeWrongCodeNotFoundOwnerDenies() throws Exception {
        Game game = createGame(GameMode.TEAM, EndCondition.POINTS, 1000);
        FragmentActivity owner = broadcast(game.getGameId()).get();
        // The first code is kept so the reopened broadcast can be compared with it.
        String code = code(owner);
        ((DialogFragment) owner.getSupportFragmentManager().findFragmentByTag("game_broadcast")).dismiss();
        // The old fragment must leave the manager first, or the wait below could read the old
        // dialog's code.
        await(() -> owner.getSupportFragmentManager().findFragmentByTag("game_broadcast") == null);
        assertTrue(((Toolbar) owner.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_broadcast_game, 0));
        await(() -> owner.getSupportFragmentManager().findFragmentByTag("game_broadcast") != null && code(owner).length() == 6);
        assertEquals(code, code(owner));  // the room exists now: the code is read back from its invitation

        GameManagementActivity main = followTab().get();
        // Any code other than the real one is wrong: AAAAAA is sent unless it is the real code, in
        // which case BBBBBB is sent.
        send(main, code.equals("AAAAAA") ? "BBBBBB" : "AAAAAA", "Zoe");
        answerDialog(R.string.wrong_access_code);

        send(main, code, "Max");
        await(() -> text(main, R.id.loading_message).equals(main.getString(R.string.waiting_for_game_owner_response)));
        // Clicking deny checks that radio button, and the returned group confirms it.
        assertEquals(R.id.deny_access, answer(owner, R.id.deny_access).getCheckedRadioButtonId());
        answerDialog(R.string.access_denied_by_game_owner);
        // Once the denial is acknowledged, the follower's loading panel is hidden again, as it was
        // before any request.
        assertEquals(View.GONE, main.findViewById(R.id.loading_container).getVisibility());
    }

    @Test
    public void allowedFollowerBoardFollowsOwnerRoundsAndNextGame() throws Exception {
        // Player mode ending at 100 points, so the single round of 100 below ends the game.
        Game game = createGame(GameMode.PLAYER, EndCondition.POINTS, 100);
        ActivityController<ScoreBoardActivity> ownerBoard = broadcast(game.getGameId());
        FragmentActivity owner = ownerBoard.get();
        // The owner's user is saved because followTab signs out to act as the follower.
        FirebaseUser ownerUser = FirebaseAuth.getInstance().getCurrentUser();
        ActivityController<GameManagementActivity> mainScreen = followTab();
        GameManagementActivity main = mainScreen.get();
        send(main, code(owner), "Zoe");
        // Ticking a player picks the scope "all the games with this player".
        assertEquals(R.id.all_the_games_with_one_player, answer(owner, R.id.allowed_players).getCheckedRadioButtonId());
        // Peek leaves the intent queued for getNextStartedActivity below.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);  // the allowed follower is sent to the board
        Intent allowed = shadowOf(main).getNextStartedActivity();
        assertEquals(RemoteScoreBoardActivity.class.getName(), allowed.getComponent().getClassName());
        String roomId = allowed.getStringExtra("REMOTE_ROOM_ID");
        assertEquals("", text(main, R.id.access_code));
        mainScreen.pause().stop().restart().resume();  // back from the board: the room is among the followed rooms
        RecyclerView rooms = main.findViewById(R.id.recent_rooms);
        await(() -> rooms.getChildCount() == 1);
        rooms.getChildAt(0).findViewById(R.id.history_cell_content).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(allowed.getComponent(), intent.getComponent());
        assertEquals(roomId, intent.getStringExtra("REMOTE_ROOM_ID"));
        // Robolectric only records started activities, so the follower's board is built from the
        // recorded intent by hand.
        Activity board = Robolectric.buildActivity(RemoteScoreBoardActivity.class, intent).setup().get();
        await(() -> text(board, R.id.team0_score).equals("0"));
        assertEquals(View.GONE, board.findViewById(R.id.new_round).getVisibility());  // read-only

        // The owner scores 100 on one side. The follower's board shows 100 and the remaining 62 of
        // the 162 points, and because 100 reaches the end the summary appears.
        addRound(owner, R.id.taker_team1_player1, R.id.score_team1, "100");
        await(() -> text(board, R.id.team0_score).equals("100") && text(board, R.id.team1_score).equals("62"));
        await(() -> board.findViewById(R.id.game_summary).getVisibility() == View.VISIBLE);  // the game's end reached it too

        owner.findViewById(R.id.replayButton).performClick();  // the owner leaves for the next game
        // The finished board is then taken through pause, stop and destroy before the owner
        // creates the next game.
        await(owner::isFinishing);
        ownerBoard.pause().stop().destroy();
        FirebaseAuth.getInstance().signInForTestOnly(ownerUser);  // back on the owner's phone
        // The owner's new game is what brings up the new-game dialog on the follower's side.
        createGame(GameMode.PLAYER, EndCondition.POINTS, 100);
        answerDialog(R.string.a_new_game_just_started);
        Intent next = shadowOf(board).getNextStartedActivity();
        assertEquals(RemoteScoreBoardActivity.class.getName(), next.getComponent().getClassName());
        assertNotEquals(roomId, next.getStringExtra("REMOTE_ROOM_ID"));
    }
}
