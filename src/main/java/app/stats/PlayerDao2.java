/*
 * Extends PlayerDao with per-player statistics queries, each filtered by an optional Variant and a
 * time range given as a Pair of Longs, plus lookup by name or game and merging of two players. The
 * nested helper class fills in omitted arguments: a bit mask marks which parameters take their
 * default value.
 */
package app.stats;

import java.util.List;

import app.game.Variant;
import kotlin.Pair;
import net.weltanex.belotescore.data.models.Player;

public interface PlayerDao2 extends PlayerDao {
    Integer[] getPlayerRoundStatCount(Number playerId, boolean win, Variant variant, Number otherPlayer, Pair<Long, Long> range);

    Pair<Integer, Integer> getTeamTakeCounts(int playerId, Variant variant, Pair<Long, Long> range);

    List<RoundStats> getPlayerRounds(int playerId, Variant variant, Pair<Long, Long> range);

    SqlPlayerStatsRepository.TakerStats getPlayerStats(int playerId, Variant variant, Pair<Long, Long> range);

    int getRoundCount(int playerId);

    int getGameCountForPlayer(int playerId, Variant variant, Pair<Long, Long> range);

    List<Player> getPlayersByNames(String[] playerNames);

    Pair<Integer, Integer> getOwnTakeCounts(int playerId, Variant variant, Pair<Long, Long> range);

    List<Player> getPlayersOfGame(int gameId);

    PlayerStats getPlayerScoreStats(int playerId, Variant variant, Pair<Long, Long> range);

    Player mergePlayers(Player player, Player selectedPlayer);



    // Static helpers that fill in the default arguments.
    final class PlayerDaoDefaultsKt {
        /**
         * Bit value 2 marks the variant as omitted, so it becomes null. The range is always passed
         * as null here: mask 2 calls getGameCountForPlayer(id, null, null), and mask 0 keeps the
         * given variant but still passes a null range. A non-null marker is rejected.
         */
        public static int getGameCountForPlayerWithDefaults(PlayerDao2 playerDao, int playerId, Variant variant, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getGameCountForPlayer");
            }
            if ((mask & 2) != 0) {
                variant = null;
            }

            return playerDao.getGameCountForPlayer(playerId, variant, null);
        }

        /**
         * Bit value 8 marks otherPlayer as omitted, so it becomes null; every other argument, the
         * range included, is passed through as given. For example, mask 8 with range r calls
         * getPlayerRoundStatCount(id, win, variant, null, r).
         */
        public static Integer[] getPlayerRoundStatCountWithDefaults(PlayerDao2 playerDao, Number playerId, boolean win, Variant variant, Number otherPlayer, Pair<Long, Long> range, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPlayerRoundStatCount");
            }
            if ((mask & 8) != 0) {
                otherPlayer = null;
            }

            return playerDao.getPlayerRoundStatCount(playerId, win, variant, otherPlayer, range);
        }
    }
}
