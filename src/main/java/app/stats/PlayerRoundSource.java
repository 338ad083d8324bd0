/*
 * Round data source that also gives access to the DAO for player_round rows.
 */
package app.stats;

import com.j256.ormlite.dao.Dao;

import net.weltanex.belotescore.data.models.PlayerRound;
import net.weltanex.belotescore.data.models.Round;

public interface PlayerRoundSource extends BaseDao2<Round, Integer> {
    Dao<PlayerRound, Integer> getPlayerRoundDao();
}
