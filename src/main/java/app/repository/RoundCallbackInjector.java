package app.repository;

import java.sql.SQLException;
import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import app.stats.PlayerRoundSource;

import net.weltanex.belotescore.data.models.PlayerRound;
import net.weltanex.belotescore.data.models.Round;

/**
 * RoundRepository over the round DAO of the local database. Every call runs when subscribed, on
 * the background scheduler. The DAO is given at construction or set by the graph before first use.
 */
public final class RoundCallbackInjector extends BaseRepository implements RoundRepository {
    private PlayerRoundSource roundDao;

    public RoundCallbackInjector(Scheduler backgroundScheduler) {
        super(backgroundScheduler);
    }

    public RoundCallbackInjector(Scheduler backgroundScheduler, PlayerRoundSource roundDao) {
        super(backgroundScheduler);
        this.roundDao = roundDao;
    }

    public final void setRoundDao(PlayerRoundSource roundDao) {
        this.roundDao = roundDao;
    }

    @Override
    public Single<Round> create(Round round) {
        return fromCallable(() -> roundDao.create(round));
    }

    @Override
    public Single<Round> saveRound(Round round) {
        return fromCallable(() -> roundDao.update(round));
    }

    @Override
    public Single<Integer> deleteById(int roundId) {
        return fromCallable(() -> roundDao.deleteById(roundId));
    }

    @Override
    public Single<Integer> createPlayerRounds(List<PlayerRound> playerRounds) {
        return fromCallable(() -> {
            try {
                return roundDao.getPlayerRoundDao().create(playerRounds);
            } catch (SQLException e) {
                throw sneakyThrow(e);
            }
        });
    }

    /**
     * A player round without a stored row is inserted; one with a row is updated.
     */
    @Override
    public Single<PlayerRound> savePlayerRound(PlayerRound playerRound) {
        return fromCallable(() -> {
            try {
                roundDao.getPlayerRoundDao().createOrUpdate(playerRound);
            } catch (SQLException e) {
                throw sneakyThrow(e);
            }
            return playerRound;
        });
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
