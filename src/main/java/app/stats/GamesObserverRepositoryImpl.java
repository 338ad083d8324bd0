/*
 * Stores games observers through a lazily built ORMLite Dao. upsertObserver uses remote_user_id as
 * the key: it creates a row when none exists, otherwise it moves the stored row to the new player.
 * findRemoteUserIds selects observers tied to any of the given players or to no player, and
 * returns their remote ids without duplicates.
 */
package app.stats;

import com.j256.ormlite.dao.Dao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import net.weltanex.belotescore.data.models.GamesObserver;

public final class GamesObserverRepositoryImpl extends BaseGamesObserverDao implements GamesObserverRepository {

    //region Fields
    private final Lazy daoProvider;
    //endregion Fields

    //region Initialization
    public GamesObserverRepositoryImpl(JallalorDatabaseHelper databaseHelper) {
        super(databaseHelper);
        // The Dao is fetched on the first getDao call, not here.
        daoProvider = LazyKt.lazy(new GamesObserverDaoProvider(databaseHelper));
    }

    //endregion Initialization

    //region Methods
    //region GamesObserveRepository
    @Override
    public GamesObserver upsertObserver(GamesObserver gamesObserver) {
        try {
            List<GamesObserver> entities = getDao()
                    .queryForEq("remote_user_id", gamesObserver.getRemoteUserId());

            // Takes the first match, or null when the list is empty; if several rows share the
            // remote id, only the first is updated.
            GamesObserver entity = CollectionsKt.getOrNull(entities, 0);

            if (entity == null) {
                // No stored row, so the argument itself is inserted and then returned.
                getDao().create(gamesObserver);
            } else {
                // Only the player is copied onto the stored row, and the stored entity, not the
                // argument, is returned.
                entity.setPlayer(gamesObserver.getPlayer());
                getDao().update(entity);
                return entity;
            }

            return gamesObserver;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public List<String> findRemoteUserIds(List<? extends Number> playerIds) {
        try {
            // Selects rows with with_player IN (playerIds) OR with_player IS NULL, so an observer
            // with no player matches every call.
            List<GamesObserver> observers = getDao()
                    .query(getDao().queryBuilder()
                            .where().in("with_player", playerIds).or().isNull("with_player")
                            .prepare()
                    );


            List<String> remoteIds = new ArrayList<>();
            Iterator<GamesObserver> iterator = observers.iterator();
            while (iterator.hasNext()) {
                GamesObserver observer = iterator.next();
                String remoteId = observer.getRemoteUserId();
                // Observers without a remote id are skipped.
                if (remoteId != null) {
                    remoteIds.add(remoteId);
                }
            }
            // Removes repeats and keeps first-seen order: [a, b, a] becomes [a, b].
            return CollectionsKt.distinct(remoteIds);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    //endregion GamesObserveRepository

    //region dao access
    @Override
    public Dao<GamesObserver, Long> getDao() {
        // Raw cast, since the Lazy field is untyped.
        return (Dao) this.daoProvider.getValue();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    //endregion dao access

    //endregion Methods
}
