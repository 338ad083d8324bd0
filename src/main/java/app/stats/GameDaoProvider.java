/*
 * Zero-argument Kotlin function that fetches the ORMLite Dao for Game from the database helper;
 * GameDao2 wraps it in a Lazy, so it runs when getDao is first called.
 */
package app.stats;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.j256.ormlite.dao.Dao;

import net.weltanex.belotescore.data.models.Game;

final class GameDaoProvider extends Lambda<Dao<Game,Integer>> implements Function0<Dao<Game,Integer>> {

    final JallalorDatabaseHelper databaseHelper;

    GameDaoProvider(JallalorDatabaseHelper databaseHelper) {
        // Arity 0 matches Function0.
        super(0);
        this.databaseHelper = databaseHelper;
    }

    @Override
    public Dao<Game, Integer> invoke() {
        try {
            return databaseHelper.getDao(Game.class);
        } catch (Throwable t) {
            // Any exception from getDao, checked ones included, propagates unchanged to the
            // getValue caller.
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
