package app.repository;

import java.util.List;

import io.reactivex.Single;

import kotlin.Pair;

import app.game.Variant;
import app.scoring2.RoundScore;
import app.stats.GameRoundCounts;
import app.stats.PlayerStats;
import app.stats.RoundStats;
import app.stats.SqlPlayerStatsRepository;

import net.weltanex.belotescore.data.models.Player;

public interface PlayerRepository {
    Single<List<Player>> fetchPlayers(String playerName, String[] playersToExclude);

    Single<List<Player>> fetchAvailablePlayers(String[] excludedPlayers);

    Single<List<Player>> fetchPlayersById(int id);

    Single<Player> getOrCreatePlayer(String playerName);

    Single<Player> updatePlayer(Player player);

    Single<Player> mergePlayers(Player master, Player slave);

    /**
     * Game and round counts of the player over every variant.
     */
    Single<GameRoundCounts> getPlayerStats(int playerId);

    Single<PlayerStats> getPlayerStats(int playerId, Variant variant, Pair<Long, Long> range);

    Single<SqlPlayerStatsRepository.TakerStats> getTakerStats(int playerId, Variant variant, Pair<Long, Long> range);

    Single<List<? extends RoundStats>> getRoundStats(int playerId, Variant variant, Pair<Long, Long> range);

    /**
     * With team set, the rounds the player or the partner took count; otherwise only the rounds
     * the player took.
     */
    Single<RoundTeamStats> getRoundTeamStats(int playerId, boolean team, Variant variant, Pair<Long, Long> range);

    Single<RoundScore> getPlayerScore(Long gameId, Variant variant, Integer playerId, int position);
}
