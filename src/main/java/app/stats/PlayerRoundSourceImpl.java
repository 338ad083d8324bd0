/*
 * Supplies the PlayerRound DAO, built from the same database helper that BaseRoundDao receives.
 * The DAO is fetched only on the first getPlayerRoundDao call, and that instance is returned on
 * every later call.
 */
package app.stats;

import com.j256.ormlite.dao.Dao;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import lombok.SneakyThrows;
import net.weltanex.belotescore.data.models.PlayerRound;

/**
 * Round rows through BaseRoundDao, and the PlayerRound DAO, both created on first use.
 */
public final class PlayerRoundSourceImpl extends BaseRoundDao implements PlayerRoundSource {

    /**
     * Kotlin's lazy uses its synchronized mode by default, so threads that race on the first read
     * still get one shared DAO.
     */
    private final Lazy<Dao<PlayerRound, Integer>> playerRoundDao;

    public PlayerRoundSourceImpl(JallalorDatabaseHelper databaseHelper) {
        super(databaseHelper);
        playerRoundDao = LazyKt.lazy(new Function0<Dao<PlayerRound, Integer>>() {
            // Lets a checked exception from getDao leave invoke, which declares none. That
            // exception reaches the first caller of getPlayerRoundDao.
            @SneakyThrows
            @Override
            public Dao<PlayerRound, Integer> invoke() {
                return databaseHelper.getDao(PlayerRound.class);
            }
        });
    }

    @Override
    public Dao<PlayerRound, Integer> getPlayerRoundDao() {
        return playerRoundDao.getValue();
    }
}
