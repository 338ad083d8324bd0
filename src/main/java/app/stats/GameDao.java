/*
 * Game DAO contract that adds a lookup of games by their round count.
 */
package app.stats;

import java.util.List;

import net.weltanex.belotescore.data.models.Game;

public interface GameDao extends BaseDao2<Game, Integer> {
    List<Game> findGamesByRounds(int rounds);
}
