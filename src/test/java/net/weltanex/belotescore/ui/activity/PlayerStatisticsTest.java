/*
 * Drives PlayerStatisticsActivity under Robolectric against the app's own dependency graph, with
 * no mocks. Games and rounds are made through use cases taken from presenters injected from that
 * graph. Players are read back through a PlayerLoaderInjector on the trampoline scheduler. Screens
 * are worked through menu clicks, dialog buttons and popup items. Results arrive on later looper
 * turns, so each step is followed by await before its assertions.
 */
package net.weltanex.belotescore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardScreens.addRound;
import static net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardScreens.board;
import static net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardScreens.boardIntent;
import static net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardScreens.createGame;
import static net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardScreens.text;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.filter.DateRangePreset;
import app.game.EndCondition;
import app.game.GameMode;
import app.game.history.CreateGameHistoryPresenter;
import app.jallalor.round.RoundEntryPresenter;
import app.repository.PlayerLoaderInjector;
import app.scoring.GameParams;
import app.scoring.RoundGameParams;
import app.stats.JallalorDatabaseHelper;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ScoreApp;
import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.data.models.Player;
import net.weltanex.belotescore.data.models.Round;
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity;
import net.weltanex.belotescore.ui.activity.playerstatistics.PlayerStatisticsActivity;
import net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardActivity;
import net.weltanex.belotescore.ui.fragment.history.HistoryAndPlayersTest;

/** Rename, merge and delete a player from its statistics menu; the app's repository sees each change. */
@RunWith(RobolectricTestRunner.class)
public class PlayerStatisticsTest {
    /**
     * Polls up to 500 times, idling the main looper and sleeping 10 ms each time, so about five
     * seconds plus idle time. Unlike ScoreBoardScreens.await, it never asserts: callers check the
     * condition again themselves. The final idle runs whatever the last change posted.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a game stamped with the current time and runs the create-game use case in PLAYER mode
     * with the given names. It returns the first game emitted. If nothing arrives within the wait,
     * values().get(0) throws IndexOutOfBoundsException.
     */
    private static Game create(CreateGameHistoryPresenter creator, String... names) throws InterruptedException {
        Game game = new Game();
        game.setCreationDate(new Date().getTime());
        game.setModificationDate(new Date());
        TestObserver<Game> created = new TestObserver<>();
        creator.getCreateGameUseCase().execute(new GameParams(GameMode.PLAYER, game, Arrays.asList(names), 0), created);
        await(() -> created.valueCount() > 0);
        created.assertNoErrors();
        return created.values().get(0);
    }

    private static List<Player> active(PlayerLoaderInjector repository) {
        // blockingGet waits for the single list. With the trampoline scheduler passed in at
        // construction, the query runs on the calling thread.
        return repository.fetchPlayersById(-1).blockingGet();
    }

    private static Player named(PlayerLoaderInjector repository, String name) {
        // Returns the first exact-name match, or null. The tests read null as "renamed, merged or
        // deleted away".
        for (Player player : active(repository)) if (name.equals(player.getPlayerName())) return player;
        return null;
    }

    /** The dialog the menu item opens: the next shown dialog with buttons, past the button-less loading dialog. */
    private static AlertDialog openDialog(PlayerStatisticsActivity activity, int item) throws InterruptedException {
        // Captured before the click, so a dialog still showing from an earlier step is not
        // mistaken for the new one.
        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(activity).clickMenuItem(item);
        BooleanSupplier opened = () -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            // Identity comparison against the earlier dialog. The cast throws ClassCastException
            // if the latest dialog is not an AlertDialog.
            return latest != before && latest.isShowing()
                    && ((AlertDialog) latest).getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == View.VISIBLE;
        };
        await(opened);
        // Needed because this await does not assert; a dialog that never opened fails here rather
        // than at the cast below.
        assertTrue(opened.getAsBoolean());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void renameMergeAndDeleteFromTheMenu() throws Exception {
        // The presenter is made with null and then injected, so its use cases are the graph's real
        // ones.
        CreateGameHistoryPresenter creator = new CreateGameHistoryPresenter(null);
        ScoreApp.Companion.getGraph().inject(creator);
        // Two disjoint games of four, so each of the eight players starts with a game count of 1.
        create(creator, "Anna", "Bob", "Cleo", "Dan");
        create(creator, "Eve", "Finn", "Gus", "Hal");
        PlayerLoaderInjector repository = new PlayerLoaderInjector(Schedulers.trampoline());
        ScoreApp.Companion.getGraph().inject(repository);

        Player anna = named(repository, "Anna");
        // These extra keys are the ones the activity reads; player_game_count is passed only here.
        Intent intent = new Intent().putExtra("player_id", anna.getPlayerId()).putExtra("player", anna)
                .putExtra("player_game_count", anna.getGameCount());
        PlayerStatisticsActivity activity = Robolectric.buildActivity(PlayerStatisticsActivity.class, intent).setup().get();

        AlertDialog edit = openDialog(activity, R.id.menu_player_edit);
        EditText name = edit.findViewById(R.id.team_name);
        assertEquals("Anna", name.getText().toString());
        name.setText("Zoe");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the rename is stored; the next assertion checks that the old name is gone
        // and the new one exists.
        await(() -> named(repository, "Zoe") != null);
        assertTrue(named(repository, "Anna") == null && named(repository, "Zoe") != null);
        // The header on screen follows the rename without reopening the activity.
        assertEquals("Zoe", ((android.widget.TextView) activity.findViewById(R.id.player_name)).getText().toString());

        AlertDialog merge = openDialog(activity, R.id.menu_merge_player);
        await(() -> merge.findViewById(R.id.player_to_select) != null);  // the players load off the main thread
        // The clickable view sits two levels below the RecyclerView in the row layout, so two
        // getParent calls reach the selector. A change in the row's nesting breaks this line.
        RecyclerView selector = (RecyclerView) merge.findViewById(R.id.player_to_select).getParent().getParent();
        List<String> offered = new ArrayList<>();
        // The expected choices are every stored player but Zoe, in repository order. Only the
        // count is compared; Eve's index is then used on the assumption that the adapter keeps
        // that order.
        for (Player player : active(repository)) if (!player.getPlayerName().equals("Zoe")) offered.add(player.getPlayerName());
        assertEquals(offered.size(), selector.getAdapter().getItemCount());
        int eve = offered.indexOf("Eve");
        // findViewHolderForAdapterPosition returns null for an unbound position, so the row is
        // scrolled into view and the looper idled before it is looked up.
        selector.scrollToPosition(eve);
        shadowOf(Looper.getMainLooper()).idle();
        selector.findViewHolderForAdapterPosition(eve).itemView.findViewById(R.id.player_to_select).performClick();
        merge.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> named(repository, "Eve") == null);
        assertEquals(null, named(repository, "Eve"));
        // Zoe (formerly Anna) and Eve each had one game, in different games; after the merge, Zoe
        // holds both, so 1 + 1 = 2.
        assertEquals(2, named(repository, "Zoe").getGameCount());
        assertTrue(activity.isFinishing());

        Player zoe = named(repository, "Zoe");
        // A fresh activity for Zoe, because the merge finished the previous one.
        activity = Robolectric.buildActivity(PlayerStatisticsActivity.class,
                new Intent().putExtra("player_id", zoe.getPlayerId()).putExtra("player", zoe)).setup().get();
        openDialog(activity, R.id.menu_player_delete).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> named(repository, "Zoe") == null);
        // Of the eight players, Anna/Zoe and Eve are gone, leaving six in the order the repository
        // returns them.
        assertEquals(Arrays.asList("Bob", "Cleo", "Dan", "Finn", "Gus", "Hal"), names(active(repository)));
        assertTrue(activity.isFinishing());
    }

    /** Finn, deleted from his statistics menu, keeps his plain name in the History rows of his game. */
    @Test
    public void deletedPlayerShowsHisPlainNameInHistory() throws Exception {
        CreateGameHistoryPresenter creator = new CreateGameHistoryPresenter(null);
        ScoreApp.Companion.getGraph().inject(creator);
        create(creator, "Eve", "Finn", "Gus", "Hal");
        PlayerStatisticsActivity finn = statisticsOf("Finn");
        openDialog(finn, R.id.menu_player_delete).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Finishing is the sign that the delete went through; the game itself is kept.
        await(finn::isFinishing);

        GameManagementActivity main = Robolectric.buildActivity(GameManagementActivity.class).setup().get();
        // Opens the History tab of a new main screen, so the rows are loaded after the deletion.
        HistoryAndPlayersTest.click(main.findViewById(R.id.menu_history));
        RecyclerView history = main.findViewById(R.id.game_history_recycler_view);
        await(() -> history.getChildCount() > 0);
        // The first team's cell joins its two names; Finn still appears under his plain name after
        // his deletion.
        assertEquals("Eve - Finn", text(history.getChildAt(0), R.id.team_1));
    }

    private static List<String> names(List<Player> players) {
        List<String> out = new ArrayList<>();
        for (Player player : players) out.add(player.getPlayerName());
        return out;
    }

    /** Anna's team wins one round of the game, through the round entry's use case. */
    private static void wonRound(Game game) throws InterruptedException {
        RoundEntryPresenter entry = new RoundEntryPresenter();
        ScoreApp.Companion.getGraph().inject(entry);
        Round round = new Round();
        round.setNumber(System.currentTimeMillis());
        round.setGame(game);
        round.setCapot(-1);
        round.setJallalor(-1);
        // Points and totals match because this is the game's first round: 100 + 62 = 162, with
        // team 0 ahead.
        round.setTeam0Points(100);
        round.setTeam1Points(62);
        round.setTeam0total(100);
        round.setTeam1total(62);
        TestObserver<Round> added = new TestObserver<>();
        entry.getCreateRoundUseCase().execute(new RoundGameParams(game, round), added);
        // Only waits for the emitted round; unlike create, errors are not checked here.
        await(() -> added.valueCount() > 0);
    }

    private static PlayerStatisticsActivity statisticsOf(String name) throws InterruptedException {
        // A fresh repository per call, so the lookup sees every change made before it.
        PlayerLoaderInjector repository = new PlayerLoaderInjector(Schedulers.trampoline());
        ScoreApp.Companion.getGraph().inject(repository);
        Player player = named(repository, name);
        PlayerStatisticsActivity activity = Robolectric.buildActivity(PlayerStatisticsActivity.class, new Intent()
                .putExtra("player_id", player.getPlayerId()).putExtra("player", player)).setup().get();
        // The games chart gets data only once the statistics have loaded, so its presence marks
        // the screen as ready.
        await(() -> ((PieChart) activity.findViewById(R.id.player_games_piechart)).getData() != null);
        return activity;
    }

    /** Label=value of each slice of the chart, e.g. "[Won=1.0]". */
    private static String slices(PlayerStatisticsActivity activity, int chart) {
        List<String> out = new ArrayList<>();
        // Reads the chart's data set in entry order; a set with no entries prints as "[]".
        for (PieEntry entry : ((PieChart) activity.findViewById(chart)).getData().getDataSet().getEntries()) out.add(entry.getLabel() + "=" + entry.getValue());
        return out.toString();
    }

    @Test
    public void gamesChartShowsGamesAndRoundsChartShowsRounds() throws Exception {
        CreateGameHistoryPresenter creator = new CreateGameHistoryPresenter(null);
        ScoreApp.Companion.getGraph().inject(creator);
        wonRound(create(creator, "Anna", "Bob", "Cleo", "Dan"));
        PlayerStatisticsActivity activity = statisticsOf("Anna");
        // One won round does not finish the game, so the games chart counts it in progress, while
        // the rounds chart counts the won round.
        assertEquals("[In progress=1.0]", slices(activity, R.id.player_games_piechart));
        assertEquals("[Won=1.0]", slices(activity, R.id.player_rounds_piechart));
    }

    private static void filter(PlayerStatisticsActivity activity, DateRangePreset preset, String games) throws InterruptedException {
        HistoryAndPlayersTest.click(activity.findViewById(R.id.filter_button));
        // The popup position is the preset's ordinal shifted by one.
        HistoryAndPlayersTest.popupItem(activity, preset.ordinal() + 1);
        // The filter applies on later looper turns, so the test waits for the expected text before
        // asserting it.
        await(() -> games.equals(slices(activity, R.id.player_games_piechart)));
        assertEquals(games, slices(activity, R.id.player_games_piechart));
    }

    @Test
    public void dateFilterCountsOnlyGamesCreatedInTheRange() throws Exception {
        CreateGameHistoryPresenter creator = new CreateGameHistoryPresenter(null);
        ScoreApp.Companion.getGraph().inject(creator);
        create(creator, "Anna", "Bob", "Cleo", "Dan");
        Game old = create(creator, "Anna", "Eve", "Finn", "Gus");
        wonRound(old);
        // Rewrites the second game's creation time through a separate database helper, to
        // 1_000_000_000_000 ms after the epoch, far before today.
        new JallalorDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL(
                "UPDATE game SET created = ? WHERE id = ?", new Object[]{1_000_000_000_000L, old.getId()});
        PlayerStatisticsActivity activity = statisticsOf("Anna");
        // With no filter, both games count.
        assertEquals("[In progress=2.0]", slices(activity, R.id.player_games_piechart));
        // TODAY keeps only the first game. The rounds chart goes empty because the only won round
        // belongs to the back-dated game.
        filter(activity, DateRangePreset.TODAY, "[In progress=1.0]");
        assertEquals("[]", slices(activity, R.id.player_rounds_piechart));
        filter(activity, DateRangePreset.ALL_TIME, "[In progress=2.0]");
        assertEquals("[Won=1.0]", slices(activity, R.id.player_rounds_piechart));
        // Like TODAY, the last seven days leave out the back-dated game.
        filter(activity, DateRangePreset.LAST_7_DAYS, "[In progress=1.0]");
    }

    /** Anna takes two rounds (makes one) and Bob, her partner, one (makes it): her own row counts her two takes, the team's row all three. */
    @Test
    public void ownTakesAndTeamTakesFillTheirOwnRows() throws Exception {
        // A PLAYER-mode board whose game ends at 1000 points, so none of the three rounds can end
        // it.
        ScoreBoardActivity board = board(boardIntent(createGame(GameMode.PLAYER, EndCondition.POINTS, 1000).getGameId()));
        // Anna's two takes are 100 and 60 points, Bob's one is 100. The expected ratios show that
        // the 100-point takes are made: Anna 1/2 = 50%, team 2/3 = 66.7%, shown as 67%.
        addRound(board, R.id.taker_team1_player1, R.id.score_team1, "100");
        addRound(board, R.id.taker_team1_player1, R.id.score_team1, "60");
        addRound(board, R.id.taker_team1_player2, R.id.score_team1, "100");
        PlayerStatisticsActivity activity = statisticsOf("Anna");
        // Waits until both ratio fields hold an "x/y" text, since the percentages are filled at
        // the same time.
        await(() -> text(activity, R.id.success_when_player_took_ratio).contains("/")
                && text(activity, R.id.success_when_player_team_took_ratio).contains("/"));
        assertEquals("50% 1/2", text(activity, R.id.success_when_player_took_percent) + " " + text(activity, R.id.success_when_player_took_ratio));
        assertEquals("67% 2/3", text(activity, R.id.success_when_player_team_took_percent) + " " + text(activity, R.id.success_when_player_team_took_ratio));
    }
}
