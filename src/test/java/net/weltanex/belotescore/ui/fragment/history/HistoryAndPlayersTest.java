/*
 * Checks the main activity's history and players tabs against games saved straight through the
 * dependency graph. create injects a CreateGameHistoryPresenter from ScoreApp's graph, runs its
 * create-game use case and waits for the saved game; only then is the activity built and a tab
 * opened. Pending work is drained by await, which idles the main looper between short sleeps, and
 * by click, which idles after each click. Screens are read by walking view trees: texts collects
 * every shown string and list finds the popup menu's ListView. Started activities come from the
 * shadow activity, and results handed back with receiveResult make the tabs reload.
 */
package net.weltanex.belotescore.ui.fragment.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import app.game.GameMode;
import app.game.history.CreateGameHistoryPresenter;
import app.scoring.GameParams;
import io.reactivex.observers.TestObserver;
import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ScoreApp;
import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity;
import net.weltanex.belotescore.ui.activity.playerstatistics.PlayerStatisticsActivity;
import net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardActivity;

/** History and players tabs list a game made through the graph's use case; a player opens its statistics; a game's menu replays or deletes it. */
@RunWith(RobolectricTestRunner.class)
public class HistoryAndPlayersTest {
    /**
     * Polls up to 500 times, each pass running pending main-looper tasks and sleeping 10 ms, so it
     * gives up after about five seconds without failing; the assertions that follow report a
     * timeout. A final idle runs even when the condition held at once.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first, children in index order, appending each TextView's text to out and returning
     * that same list.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * Idles the main looper after the click so work posted by the click handler runs before the
     * caller checks the screen.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a bare Game whose creation and modification dates come from one Date, then saves it
     * as a player game with the given names. The TestObserver receives the created game; waiting
     * for its first value and then asserting no errors makes a failed save fail here.
     */
    private static void create(CreateGameHistoryPresenter creator, String... names) throws InterruptedException {
        Game game = new Game();
        Date now = new Date();  // as NewGameFragment.submitGame sets them
        game.setCreationDate(now.getTime());
        game.setModificationDate(now);
        TestObserver<Game> created = new TestObserver<>();
        creator.getCreateGameUseCase().execute(new GameParams(GameMode.PLAYER, game, Arrays.asList(names), 0), created);
        await(() -> created.valueCount() > 0);
        created.assertNoErrors();
    }

    @Test
    public void historyAndPlayersListTheGameAndAPlayerOpensStatistics() throws Exception {
        // The presenter is built with null and used only for the create-game use case the graph
        // injects into it.
        CreateGameHistoryPresenter creator = new CreateGameHistoryPresenter(null);
        ScoreApp.Companion.getGraph().inject(creator);
        // The four names show on the history row as two pairs, "Anna - Bob" and "Cleo - Dan".
        create(creator, "Anna", "Bob", "Cleo", "Dan");

        GameManagementActivity activity = Robolectric.buildActivity(GameManagementActivity.class).setup().get();
        click(activity, R.id.menu_history);
        RecyclerView history = activity.findViewById(R.id.game_history_recycler_view);
        await(() -> history.getChildCount() > 0);
        assertEquals(1, history.getAdapter().getItemCount());
        List<String> shown = texts(history, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Anna - Bob") && shown.contains("Cleo - Dan"));
        // Tapping the row starts the score board for the saved game, expected to carry id 1 as the
        // first game made here.
        history.getChildAt(0).findViewById(R.id.history_cell_content).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreBoardActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1L, opened.getLongExtra("GAME_ID", -1));

        click(activity, R.id.menu_players);
        RecyclerView players = activity.findViewById(R.id.players_recycler_view);
        // Each of the four players must appear with the one-game text from the games_count plural.
        await(() -> players.getChildCount() >= 4);
        shown = texts(players, new ArrayList<>());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Anna", "Bob", "Cleo", "Dan",
                activity.getResources().getQuantityString(R.plurals.games_count, 1, 1))));

        // The first player row is expected to be Anna; her statistics read one game and zero
        // rounds, joined by " | ".
        players.getChildAt(0).findViewById(R.id.cell_player_main).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerStatisticsActivity.class.getName(), intent.getComponent().getClassName());
        PlayerStatisticsActivity statistics = Robolectric.buildActivity(PlayerStatisticsActivity.class, intent).setup().get();
        TextView counts = statistics.findViewById(R.id.counts_text);
        // The counts text fills in asynchronously; waiting for it to be non-empty avoids reading
        // it blank.
        await(() -> counts.getText().length() > 0);
        assertEquals("Anna", ((TextView) statistics.findViewById(R.id.player_name)).getText().toString());
        assertEquals(statistics.getResources().getQuantityString(R.plurals.games_count, 1, 1) + " | "
                + statistics.getResources().getQuantityString(R.plurals.rounds_count, 0, 0), counts.getText().toString());

        // Back from statistics, both tabs reload what the database now holds.
        create(creator, "Eve", "Bob", "Anna", "Finn");
        // The second game repeats Anna and Bob and adds Eve and Finn. After the result is handed
        // back, the tabs should hold two games and six distinct players: Anna, Bob, Cleo, Dan, Eve
        // and Finn.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        await(() -> history.getAdapter().getItemCount() == 2 && players.getAdapter().getItemCount() == 6);
        assertEquals(2, history.getAdapter().getItemCount());
        assertEquals(6, players.getAdapter().getItemCount());
    }

    /**
     * Depth-first search returning the first ListView met, or null; the instanceof test in the
     * loop condition stops at leaf views.
     */
    private static ListView list(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the first history row's "more" menu and clicks the item with the given id in the popup window. */
    private static RecyclerView historyMenu(GameManagementActivity activity, int item) throws InterruptedException {
        RecyclerView history = activity.findViewById(R.id.game_history_recycler_view);
        await(() -> history.getChildCount() > 0);
        // click idles after opening the menu, so the popup window exists before popupItem reads
        // the window list.
        click(history.getChildAt(0).findViewById(R.id.more));
        popupItem(activity, item);
        return history;
    }

    /** Clicks the item with the given id in the popup menu window shown last. */
    public static void popupItem(Activity activity, int item) {
        // The shadow window manager lists the views added as windows; the popup is taken to be the
        // last one.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        ListView menu = list(windows.get(windows.size() - 1));
        // Every entry whose menu item id matches is clicked, with a null view and both position
        // and id set to i.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == item) menu.performItemClick(null, i, i);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Saves one game with the given names, then opens a fresh main activity on its history tab.
     */
    private static GameManagementActivity historyOf(String... names) throws InterruptedException {
        CreateGameHistoryPresenter creator = new CreateGameHistoryPresenter(null);
        ScoreApp.Companion.getGraph().inject(creator);
        create(creator, names);
        GameManagementActivity activity = Robolectric.buildActivity(GameManagementActivity.class).setup().get();
        click(activity, R.id.menu_history);
        return activity;
    }

    @Test
    public void replayFromHistoryCreatesAGameWithTheSamePlayersAndOpensIt() throws Exception {
        GameManagementActivity activity = historyOf("Anna", "Bob", "Cleo", "Dan");
        // Replay saves a copy, so the board it opens gets id 2, after the first game's 1.
        historyMenu(activity, R.id.menu_game_replay);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreBoardActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2L, intent.getLongExtra("GAME_ID", -1));
        // After the board returns, each of the four players counts two games, so the games_count
        // text for 2 appears four times.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        click(activity, R.id.menu_players);
        RecyclerView players = activity.findViewById(R.id.players_recycler_view);
        await(() -> players.getChildCount() >= 4);
        List<String> shown = texts(players, new ArrayList<>());
        assertEquals(shown.toString(), 4, Collections.frequency(shown, activity.getResources().getQuantityString(R.plurals.games_count, 2, 2)));
    }

    @Test
    public void deleteFromHistoryAfterConfirmation() throws Exception {
        GameManagementActivity activity = historyOf("Anna", "Bob", "Cleo", "Dan");
        RecyclerView history = historyMenu(activity, R.id.menu_game_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the dialog deletes the only game, so the history list ends up empty.
        await(() -> history.getAdapter().getItemCount() == 0);
        assertEquals(0, history.getAdapter().getItemCount());
    }
}
