/*
 * Adapts PlayerDao2 to PlayerRepository, one DAO call per method, each wrapped by the inherited
 * fromCallable so that what the DAO throws reaches subscribers as the error. Most methods return
 * the DAO's value unchanged. getPlayerStats(int) combines the game and round counts,
 * getRoundTeamStats picks between team and own take counts, and getPlayerScore reorders a count
 * array into a RoundScore.
 */
package app.repository;

import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import app.game.Variant;
import app.scoring2.RoundScore;
import app.stats.GameRoundCounts;
import app.stats.PlayerDao2;
import app.stats.PlayerStats;
import app.stats.RoundStats;
import app.stats.SqlPlayerStatsRepository;

import kotlin.Pair;

import net.weltanex.belotescore.data.models.Player;

/**
 * PlayerRepository over the player DAO of the local database. Every call runs when subscribed, on
 * the background scheduler. The DAO is given at construction or set by the graph before first use.
 */
public final class PlayerLoaderInjector extends BaseRepository implements PlayerRepository {
    /**
     * Read inside each lambda at subscription time, not when the Single is built, so a DAO set
     * after a Single is created but before it is subscribed is still the one used.
     */
    private PlayerDao2 playerDao;

    public PlayerLoaderInjector(Scheduler backgroundScheduler) {
        super(backgroundScheduler);
    }

    public PlayerLoaderInjector(Scheduler backgroundScheduler, PlayerDao2 playerDao) {
        super(backgroundScheduler);
        this.playerDao = playerDao;
    }

    public final void setPlayerDao(PlayerDao2 playerDao) {
        this.playerDao = playerDao;
    }

    @Override
    public Single<List<Player>> fetchPlayers(String playerName, String[] playersToExclude) {
        return fromCallable(() -> playerDao.searchPlayers(playerName, playersToExclude));
    }

    @Override
    public Single<List<Player>> fetchAvailablePlayers(String[] excludedPlayers) {
        return fromCallable(() -> playerDao.getPlayersByNames(excludedPlayers));
    }

    @Override
    public Single<List<Player>> fetchPlayersById(int id) {
        // The int is passed to getPlayersOfGame as a game id.
        return fromCallable(() -> playerDao.getPlayersOfGame(id));
    }

    @Override
    public Single<Player> getOrCreatePlayer(String playerName) {
        return fromCallable(() -> playerDao.getOrCreatePlayer(playerName));
    }

    @Override
    public Single<Player> updatePlayer(Player player) {
        return fromCallable(() -> playerDao.update(player));
    }

    @Override
    public Single<Player> mergePlayers(Player master, Player slave) {
        return fromCallable(() -> playerDao.mergePlayers(master, slave));
    }

    @Override
    public Single<GameRoundCounts> getPlayerStats(int playerId) {
        // Both DAO queries run one after the other in the same callable; if either throws, the
        // Single fails and no GameRoundCounts is made.
        return fromCallable(() -> new GameRoundCounts(playerDao.getGameCountForPlayer(playerId, null, null), playerDao.getRoundCount(playerId)));
    }

    @Override
    public Single<PlayerStats> getPlayerStats(int playerId, Variant variant, Pair<Long, Long> range) {
        return fromCallable(() -> playerDao.getPlayerScoreStats(playerId, variant, range));
    }

    @Override
    public Single<SqlPlayerStatsRepository.TakerStats> getTakerStats(int playerId, Variant variant, Pair<Long, Long> range) {
        return fromCallable(() -> playerDao.getPlayerStats(playerId, variant, range));
    }

    @Override
    public Single<List<? extends RoundStats>> getRoundStats(int playerId, Variant variant, Pair<Long, Long> range) {
        return fromCallable(() -> playerDao.getPlayerRounds(playerId, variant, range));
    }

    @Override
    public Single<RoundTeamStats> getRoundTeamStats(int playerId, boolean team, Variant variant, Pair<Long, Long> range) {
        return fromCallable(() -> {
            // Only one of the two queries runs, chosen by team; the pair's first and second values
            // become the RoundTeamStats arguments in that order.
            Pair<Integer, Integer> counts = team ? playerDao.getTeamTakeCounts(playerId, variant, range) : playerDao.getOwnTakeCounts(playerId, variant, range);
            return new RoundTeamStats(counts.getFirst(), counts.getSecond());
        });
    }

    /**
     * The rounds the player took in the game: won as team one's score, tie as team two's, lost as
     * the bonus, the columns the end-of-game rows show them in.
     */
    @Override
    public Single<RoundScore> getPlayerScore(Long gameId, Variant variant, Integer playerId, int position) {
        return fromCallable(() -> {
            // The array must hold at least three counts; index 2 goes to the constructor's fourth
            // argument and index 1 to the fifth, so a reply of [5, 2, 1] gives
            // RoundScore(position, "", 5, 1, 2).
            Integer[] scores = playerDao.getPlayerRoundStatCount(playerId, true, variant, gameId, null);
            return new RoundScore(position, "", scores[0], scores[2], scores[1]);
        });
    }
}
