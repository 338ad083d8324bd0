package app.repository;

import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import app.lazy.Result;
import app.lazy.ResultKt;
import app.scoring2.RoundScore;
import app.stats.GameQueryDao;

import kotlin.jvm.functions.Function0;

import net.weltanex.belotescore.data.models.Game;

/**
 * GameRepository over the game DAO of the local database. Every call runs when subscribed, on the
 * background scheduler. The DAO is given at construction or set by the graph before first use.
 */
public final class GameLoaderInjector extends BaseRepository implements GameRepository {
    private GameQueryDao gameDao;

    public GameLoaderInjector(Scheduler backgroundScheduler) {
        super(backgroundScheduler);
    }

    public GameLoaderInjector(Scheduler backgroundScheduler, GameQueryDao gameDao) {
        super(backgroundScheduler);
        this.gameDao = gameDao;
    }

    public final void setGameDao(GameQueryDao gameDao) {
        this.gameDao = gameDao;
    }

    /**
     * Runs the call and wraps its value, or what it throws, in a Result.
     */
    private <T> Single<Result<T>> fromCallableResult(Function0<T> call) {
        return fromCallable(() -> {
            try {
                return (Result<T>) Result.success(call.invoke());
            } catch (Throwable t) {
                return (Result<T>) Result.success(ResultKt.failure(t));
            }
        });
    }

    @Override
    public Single<Result<List<Game>>> getGamesList(int count) {
        return fromCallableResult(() -> gameDao.findGamesByRounds(count));
    }

    /**
     * A game that is not stored gives a Result holding null.
     */
    @Override
    public Single<Result<Game>> getGameById(Integer gameId) {
        return fromCallableResult(() -> gameDao.get(gameId));
    }

    @Override
    public Single<Integer> deleteById(int gameId) {
        return fromCallable(() -> gameDao.deleteById(gameId));
    }

    /**
     * A game without an id is inserted; one with an id is updated.
     */
    @Override
    public Single<Game> save(Game game) {
        return fromCallable(() -> game.getGameId() == null ? gameDao.create(game) : gameDao.update(game));
    }

    @Override
    public Single<Game> updateGame(Game game) {
        return fromCallable(() -> gameDao.update(game));
    }

    @Override
    public Single<Result<Game>> createGame(Number gameId, Integer dealerId, int dealingDirection, int endValue) {
        return fromCallableResult(() -> gameDao.updateGame(gameId, dealerId, dealingDirection, endValue));
    }

    @Override
    public Single<Result<Game>> updateGame(Number gameId, int score0, int score1, int finished) {
        return fromCallableResult(() -> gameDao.addGame(gameId, score0, score1, finished));
    }

    @Override
    public Single<Result<Game>> fetchGame(Number gameId, int dealerId) {
        return fromCallableResult(() -> gameDao.findGame(gameId, dealerId));
    }

    /**
     * The rounds the team took in the game: won as team one's score, tie as team two's, lost as
     * the bonus, the columns the end-of-game rows show them in.
     */
    @Override
    public Single<RoundScore> getRoundScore(Long gameId, int teamIndex) {
        return fromCallable(() -> {
            Integer[] scores = gameDao.getScores(teamIndex, gameId);
            return new RoundScore(teamIndex, "", scores[0], scores[2], scores[1]);
        });
    }
}
