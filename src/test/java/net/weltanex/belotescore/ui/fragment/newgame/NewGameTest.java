/*
 * Fills the main activity's new-game form as a user would and checks the game it saves. Each test
 * starts a fresh GameManagementActivity, types into fields and taps the next button of each step,
 * found under form_content by step index. When the last step is done, created waits for the score
 * board intent and loads the game from the database by its GAME_ID. Unlike a plain idle, await
 * advances the looper clock by 10 ms on each pass, so delayed tasks run too.
 */
package net.weltanex.belotescore.ui.fragment.newgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.stats.GameDao2;
import app.stats.JallalorDatabaseHelper;
import net.weltanex.belotescore.R;
import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity;
import net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardActivity;

/** The "new game" tab from the app's start: forms filled, steps finished, game saved, score board opened. */
@RunWith(RobolectricTestRunner.class)
public class NewGameTest {
    /**
     * Set by start; every helper reads this field, so start must run first, and calling it again
     * replaces the activity.
     */
    private GameManagementActivity activity;

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void start() {
        activity = Robolectric.buildActivity(GameManagementActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View next(int step) {
        ViewGroup steps = activity.findViewById(R.id.form_content);
        return steps.getChildAt(step).findViewById(R.id.next_step);
    }

    /**
     * Idles after setting the text so work posted by the change has run before the next check.
     */
    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Game created() throws Exception {
        // A one-slot array lets the lambda keep the intent it polled, since getNextStartedActivity
        // removes the intent it returns.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(ScoreBoardActivity.class.getName(), started[0].getComponent().getClassName());
        long id = started[0].getLongExtra("GAME_ID", -1);
        // The GAME_ID extra is read as a long, with -1 if absent, and narrowed to int for
        // queryForId.
        return new GameDao2(new JallalorDatabaseHelper(RuntimeEnvironment.getApplication())).getDao().queryForId((int) id);
    }

    @Test
    public void playersGameIsCreatedAndKnownNamesAreSuggested() throws Exception {
        start();
        type(R.id.auto_team_1_player1, "Anna");
        type(R.id.auto_team_1_player2, "Bob");
        type(R.id.auto_team_2_player1, "Cleo");
        // Step one stays disabled until all four player names are typed.
        assertFalse(next(0).isEnabled());
        type(R.id.auto_team_2_player2, "Dan");
        assertTrue(next(0).isEnabled());
        next(0).performClick();
        assertTrue(next(1).isEnabled());
        next(1).performClick();
        assertEquals("Bob", ((TextView) activity.findViewById(R.id.player_2)).getText().toString());  // the dealing step shows the typed names
        // The dealing step needs a dealer: tapping the second player's view enables it, and the
        // saved game's current dealer is Bob.
        assertFalse(next(2).isEnabled());
        activity.findViewById(R.id.player_2).performClick();
        assertTrue(next(2).isEnabled());
        next(2).performClick();
        Game game = created();
        assertEquals(Arrays.asList("Anna", "Bob", "Cleo", "Dan"), game.getPlayersName());
        assertEquals("Bob", game.getCurrentDealer().getPlayerName());

        // A second activity, after the first game saved four players: typing and then clearing the
        // field lists all four known names, and "Cle" narrows the list to one.
        start();
        AutoCompleteTextView field = activity.findViewById(R.id.auto_team_1_player1);
        type(R.id.auto_team_1_player1, "x");
        type(R.id.auto_team_1_player1, "");
        await(() -> field.getAdapter().getCount() == 4);
        assertEquals(4, field.getAdapter().getCount());
        type(R.id.auto_team_1_player1, "Cle");
        await(() -> field.getAdapter().getCount() == 1);
        assertEquals(1, field.getAdapter().getCount());
    }

    @Test
    public void teamGameIsCreated() throws Exception {
        start();
        // Switches the form from players to teams, which rebuilds it with its first step open.
        shadowOf(activity).clickMenuItem(R.id.menu_gma_team_player_switch);
        shadowOf(Looper.getMainLooper()).idle();
        View firstStep = ((ViewGroup) activity.findViewById(R.id.form_content)).getChildAt(0);
        assertEquals(View.VISIBLE, firstStep.findViewById(R.id.step_content).getVisibility());  // the rebuilt form opens its first step
        type(R.id.team_1, "Reds");
        assertFalse(next(0).isEnabled());
        type(R.id.team_2, "Blues");
        assertTrue(next(0).isEnabled());
        next(0).performClick();
        // Two next taps, the second with no enabled check, save the team game under the two typed
        // names.
        next(1).performClick();
        Game game = created();
        assertEquals(Arrays.asList("Reds", "Blues"), Arrays.asList(game.getTeam0Name(), game.getTeam1Name()));
    }
}
