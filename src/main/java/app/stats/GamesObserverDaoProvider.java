/*
 * Zero-argument Kotlin function that fetches the ORMLite Dao for GamesObserver, keyed by Long,
 * from the database helper; GamesObserverRepositoryImpl wraps it in a Lazy, so the lookup happens
 * on first use.
 */
package app.stats;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.j256.ormlite.dao.Dao;

import net.weltanex.belotescore.data.models.GamesObserver;

final class GamesObserverDaoProvider extends Lambda<Dao<GamesObserver, Long>> implements Function0<Dao<GamesObserver, Long>> {

    final JallalorDatabaseHelper databaseHelper;

    GamesObserverDaoProvider(JallalorDatabaseHelper databaseHelper) {
        // Arity 0 matches Function0.
        super(0);
        this.databaseHelper = databaseHelper;
    }

    @Override
    public Dao<GamesObserver, Long> invoke() {
        try {
            return databaseHelper.getDao(GamesObserver.class);
        } catch (Throwable t) {
            // Any exception from getDao, checked ones included, reaches the getValue caller
            // unchanged.
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
