package app.repository;

import java.util.List;

import io.reactivex.Single;

import app.lazy.Result;
import app.scoring2.RoundScore;

import net.weltanex.belotescore.data.models.Game;

/**
 * Games of the local store as Singles. The Result-wrapped calls carry a failure in the value
 * instead of failing the Single.
 */
public interface GameRepository {
    Single<Result<List<Game>>> getGamesList(int count);

    Single<Result<Game>> getGameById(Integer gameId);

    Single<Integer> deleteById(int gameId);

    Single<Game> save(Game game);

    Single<Game> updateGame(Game game);

    /**
     * Stores the current dealer, the dealing direction and the end value of the game.
     */
    Single<Result<Game>> createGame(Number gameId, Integer dealerId, int dealingDirection, int endValue);

    /**
     * Stores both team scores and the finished flag of the game.
     */
    Single<Result<Game>> updateGame(Number gameId, int score0, int score1, int finished);

    /**
     * Stores the current dealer of the game.
     */
    Single<Result<Game>> fetchGame(Number gameId, int dealerId);

    Single<RoundScore> getRoundScore(Long gameId, int teamIndex);
}
