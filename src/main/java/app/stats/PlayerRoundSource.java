package app.stats;

import com.j256.ormlite.dao.Dao;

import net.weltanex.belotescore.data.models.PlayerRound;

/**
 * Provides the ORMLite DAO for PlayerRound rows, keyed by Integer.
 */
public interface PlayerRoundSource extends BaseDao {
    Dao<PlayerRound, Integer> getPlayerRoundDao();
}
