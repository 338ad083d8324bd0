/*
 * Player DAO contract for a name search with exclusions and a find-or-create by name.
 */
package app.stats;

import java.util.List;

import net.weltanex.belotescore.data.models.Player;

public interface PlayerDao extends BaseDao2<Player, Integer> {
    List<Player> searchPlayers(String playerName, String[] playersToExclude);

    Player getOrCreatePlayer(String playerName);
}
