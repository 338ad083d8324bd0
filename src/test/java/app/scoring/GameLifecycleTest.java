package app.scoring;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.di2.FirebaseModule;
import app.di2.ResourceBooleanProvider;
import app.game.GameMode;
import app.jallalor.GameSyncManager;
import app.lazy.Result;
import app.repository.GameLoaderInjector;
import app.repository.PlayerLoaderInjector;
import app.repository.RoundCallbackInjector;
import app.scoring2.ScoreBoard2;
import app.stats.GameDao2;
import app.stats.GamesObserverRepositoryImpl;
import app.stats.JallalorDatabaseHelper;
import app.stats.PlayerRoundSourceImpl;
import app.stats.SqlPlayerStatsRepository;
import app.storage.SettingsInjector;
import com.google.firebase.firestore.FirebaseFirestore;
import io.reactivex.Scheduler;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.data.models.Round;

/**
 * A game through the app's use cases and repositories on the real jallalor.db: created with four
 * players, two rounds added, totals reloaded, a round deleted, history listed. The graph
 * (ApplicationComponentImpl, DatabaseModule, FirestoreModule, PresentationModule) does not compile
 * yet, so the objects are made as those modules make them, and the DAOs set as its inject() does;
 * the plain Application stands for ScoreApp, which does not compile yet either.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameLifecycleTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private final Scheduler io = Schedulers.trampoline();
    private final JallalorDatabaseHelper helper = new JallalorDatabaseHelper(app);
    private final GameLoaderInjector games = new GameLoaderInjector(io, new GameDao2(helper));
    private final PlayerLoaderInjector players = new PlayerLoaderInjector(io, new SqlPlayerStatsRepository(helper));
    private final RoundCallbackInjector rounds = new RoundCallbackInjector(io, new PlayerRoundSourceImpl(helper));
    private final FirebaseModule firebase = new FirebaseModule();
    private final GameSyncManager sync = firebase.createGameSyncManager(res, prefs,
            new ResourceBooleanProvider().provideBoolean(res), games,
            new SettingsInjector(io, new GamesObserverRepositoryImpl(helper)),
            firebase.createInvitationRepository(io, FirebaseFirestore.getInstance()),
            firebase.createRoomRepository(io, FirebaseFirestore.getInstance()));

    private static <T> T await(Consumer<TestObserver<T>> call) {
        TestObserver<T> observer = new TestObserver<>();
        call.accept(observer);
        shadowOf(Looper.getMainLooper()).idle();
        observer.assertNoErrors().assertValueCount(1);
        return observer.values().get(0);
    }

    private Game create(String... names) {
        Game game = new Game();
        Date now = new Date();  // as NewGameFragment.submitGame sets them
        game.setCreationDate(now.getTime());
        game.setModificationDate(now);
        GameDetailUseCase useCase = new GameDetailUseCase(res, io, io, games, players, sync);
        return await(o -> useCase.execute(new GameParams(GameMode.PLAYER, game, Arrays.asList(names), 0), o));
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
        RoundCreateUseCase useCase = new RoundCreateUseCase(res, io, io, rounds, games, prefs, sync);
        return await(o -> useCase.execute(new RoundGameParams(game, round), o));
    }

    private Game load(Game game) {
        Result<Game> result = await(o -> new GameByIdUseCase(res, io, io, games).run(new GameIdParams(game.getId()), o));
        return (Game) result.unwrapValue();
    }

    private List<Game> history() {
        Result<List<Game>> result = await(o -> new GamesListUseCase(res, io, io, games).run(10, o));
        return (List<Game>) result.unwrapValue();
    }

    @Test
    public void gameIsCreatedScoredReloadedTrimmedAndListed() {
        Game game = create(" Anna ", "Bob", "Cleo", "Dan");
        Round first = addRound(game, 100, 62);
        addRound(game, 30, 132);

        Game loaded = load(game);
        assertEquals(Arrays.asList("Anna", "Bob", "Cleo", "Dan"), loaded.getPlayersName());
        assertEquals("Bob", loaded.getCurrentDealer().getPlayerName());
        assertEquals(2, loaded.getRoundList().size());
        assertEquals(4, loaded.getRoundList().get(0).getRoundPlayerList().size());
        ScoreBoard2 board = new ScoreBoard2(loaded, loaded.getRoundList());
        assertEquals(Arrays.asList(100, 224), Arrays.asList(board.getTeamOneTotal(), board.getTeamTwoTotal()));

        Integer deleted = await(o -> new DeleteRoundUseCase(res, io, io, rounds, sync).execute(new DeleteRoundParams(game.getId(), first.getId()), o));
        assertEquals(first.getId(), deleted.intValue());
        loaded = load(game);
        assertEquals(1, loaded.getRoundList().size());
        ScoreBoard2 after = new ScoreBoard2(loaded, loaded.getRoundList());
        assertEquals(Arrays.asList(0, 162), Arrays.asList(after.getTeamOneTotal(), after.getTeamTwoTotal()));
        GameLifecycleTest.<Result<Game>>await(o -> new UpdateGameUseCase(res, io, io, games, sync).execute(
                new UpdateGameEndStatusRequest(game.getId(), after.getTeamOneTotal(), after.getTeamTwoTotal(), 0), o));

        Game newer = create("Eve", "Bob", "Anna", "Finn");
        List<Game> listed = history();
        assertEquals(Arrays.asList(newer.getId(), game.getId()), Arrays.asList(listed.get(0).getId(), listed.get(1).getId()));
        assertEquals(162, listed.get(1).getScoreTeam1());
        assertEquals("Dan", listed.get(1).getTeam1Player1().getPlayerName());
    }
}
