/*
 * Runs one game through creation, round entry, reload, round deletion, end-status update and
 * history, each step calling a use case with a TestObserver and waiting by idling the main looper.
 * All three presenters get their use cases from the one application graph, so each step sees what
 * earlier steps stored. The Game and Round objects returned by one step supply the ids for the
 * next.
 */
package app.scoring;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.game.GameMode;
import app.game.history.CreateGameHistoryPresenter;
import app.game.history.GameHistoryView;
import app.gameview.GameDetailPresenter;
import app.jallalor.round.RoundEntryPresenter;
import app.lazy.Result;
import app.room.RemoteRoomPresenterImpl;
import app.scoring2.ScoreBoard2;
import io.reactivex.observers.TestObserver;
import loading.LoadingIndicator;
import net.weltanex.belotescore.ScoreApp;
import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.data.models.Round;
import net.weltanex.belotescore.internal.components.ApplicationComponent;
import net.weltanex.belotescore.ui.fragment.history.GameHistoryFragment;

/**
 * A game through the app's use cases and repositories on the real jallalor.db: created with four
 * players, two rounds added, totals reloaded, a round deleted, history listed. Robolectric starts
 * ScoreApp from the manifest; the use cases come from the presenters its graph builds and injects,
 * on the graph's own schedulers.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLifecycleTest {
    private final ScoreApp app = (ScoreApp) RuntimeEnvironment.getApplication();
    private final ApplicationComponent graph = ScoreApp.Companion.getGraph();
    /**
     * Field initializers and the block below run in textual order, so the graph exists before
     * presenters are built and injected.
     */
    private final CreateGameHistoryPresenter history = historyPresenter();
    private final GameDetailPresenter detail = new GameDetailPresenter(new RemoteRoomPresenterImpl());
    private final RoundEntryPresenter roundEntry = new RoundEntryPresenter();

    {
        graph.inject(detail);
        graph.inject(roundEntry);
    }

    /**
     * The history presenter is taken from a fragment that is injected but never shown.
     */
    private CreateGameHistoryPresenter historyPresenter() {
        GameHistoryFragment fragment = new GameHistoryFragment();
        graph.inject(fragment);
        return (CreateGameHistoryPresenter) fragment.presenter;
    }

    /**
     * Up to 500 rounds of idling plus a 10 ms sleep, about five seconds, let background schedulers
     * post their results. On timeout it returns quietly, and the caller's assertions then fail.
     */
    private static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Subscribes a fresh observer, waits for a value or an error, then requires exactly one value
     * and no error before returning that value.
     */
    private static <T> T await(Consumer<TestObserver<T>> call) {
        TestObserver<T> observer = new TestObserver<>();
        call.accept(observer);
        idleUntil(() -> observer.valueCount() > 0 || observer.errorCount() > 0);
        observer.assertNoErrors().assertValueCount(1);
        return observer.values().get(0);
    }

    private Game create(String... names) {
        Game game = new Game();
        Date now = new Date();  // as NewGameFragment.submitGame sets them
        game.setCreationDate(now.getTime());
        game.setModificationDate(now);
        return await(o -> history.getCreateGameUseCase().execute(new GameParams(GameMode.PLAYER, game, Arrays.asList(names), 0), o));
    }

    private Round addRound(Game game, int team0, int team1) {
        Round round = new Round();
        round.setNumber(System.currentTimeMillis());
        round.setGame(game);
        round.setCapot(-1);
        round.setJallalor(-1);
        round.setTeam0Points(team0);
        round.setTeam1Points(team1);
        round.setTeam0total(team0);
        round.setTeam1total(team1);
        return await(o -> roundEntry.getCreateRoundUseCase().execute(new RoundGameParams(game, round), o));
    }

    private Game load(Game game) {
        Result<Game> result = await(o -> detail.loadGameUseCase.run(new GameIdParams(game.getId()), o));
        return (Game) result.unwrapValue();
    }

    private List<Game> history() {
        List<List<Game>> shown = new ArrayList<>();
        // This view only records each list of games shown; the other callbacks do nothing, and the
        // first list recorded is returned.
        history.create(new GameHistoryView() {
            public void showGames(List<Game> games, boolean refresh) {
                shown.add(games);
            }
            public void onGameDeleted(int id) {
            }
            public void onGameCreated(Game game) {
            }
            public LoadingIndicator getProgressDialog() {
                return null;
            }
        });
        history.loadGames(false);
        idleUntil(() -> !shown.isEmpty());
        return shown.get(0);
    }

    @Test
    public void gameIsCreatedScoredReloadedTrimmedAndListed() {
        // The spaces around " Anna " are trimmed on save, as the reload shows.
        Game game = create(" Anna ", "Bob", "Cleo", "Dan");
        Round first = addRound(game, 100, 62);
        addRound(game, 30, 132);

        Game loaded = load(game);
        assertEquals(Arrays.asList("Anna", "Bob", "Cleo", "Dan"), loaded.getPlayersName());
        assertEquals("Bob", loaded.getCurrentDealer().getPlayerName());
        assertEquals(2, loaded.getRoundList().size());
        assertEquals(4, loaded.getRoundList().get(0).getRoundPlayerList().size());
        ScoreBoard2 board = new ScoreBoard2(loaded, loaded.getRoundList());
        // In the second round the 30 side gets 0 and the other side gets all 162, so the totals
        // are 100 + 0 = 100 and 62 + 162 = 224.
        assertEquals(Arrays.asList(100, 224), Arrays.asList(board.getTeamOneTotal(), board.getTeamTwoTotal()));

        Integer deleted = await(o -> detail.deleteRoundUseCase.execute(new DeleteRoundParams(game.getId(), first.getId()), o));
        // The delete use case returns the id of the round it removed.
        assertEquals(first.getId(), deleted.intValue());
        loaded = load(game);
        assertEquals(1, loaded.getRoundList().size());
        ScoreBoard2 after = new ScoreBoard2(loaded, loaded.getRoundList());
        // With only the second round left, the totals are 0 and 162.
        assertEquals(Arrays.asList(0, 162), Arrays.asList(after.getTeamOneTotal(), after.getTeamTwoTotal()));
        // The explicit type argument is needed because the lambda is implicitly typed and the
        // result is unused, so nothing else fixes T.
        GameLifecycleTest.<Result<Game>>await(o -> detail.updateGameEndStatusUseCase.execute(
                new UpdateGameEndStatusRequest(game.getId(), after.getTeamOneTotal(), after.getTeamTwoTotal(), 0), o));

        Game newer = create("Eve", "Bob", "Anna", "Finn");
        List<Game> listed = history();
        // The game created last is listed first.
        assertEquals(Arrays.asList(newer.getId(), game.getId()), Arrays.asList(listed.get(0).getId(), listed.get(1).getId()));
        // The listed game carries the 162 written by the end-status update.
        assertEquals(162, listed.get(1).getScoreTeam1());
        // Dan, the fourth name given, is listed as team 1's first player.
        assertEquals("Dan", listed.get(1).getTeam1Player1().getPlayerName());
    }
}
