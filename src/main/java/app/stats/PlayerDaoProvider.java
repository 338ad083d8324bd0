/*
 * Supplies the Player DAO on demand for a lazy holder: invoke asks the database helper for the
 * ORMLite DAO, attaches an LRU object cache holding up to 100 players, and returns the DAO.
 */
package app.stats;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.LruObjectCache;

import java.sql.SQLException;

import net.weltanex.belotescore.data.models.Player;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PlayerDaoProvider extends Lambda<Dao<Player, Integer>> implements Function0<Dao<Player, Integer>> {
    final JallalorDatabaseHelper databaseHelper;

    PlayerDaoProvider(JallalorDatabaseHelper jallalorDatabaseHelper) {
        super(0);
        this.databaseHelper = jallalorDatabaseHelper;
    }

    @Override
    public final Dao<Player, Integer> invoke() {
        try {
            Dao<Player, Integer> dao = this.databaseHelper.getDao(Player.class);
            dao.setObjectCache(new LruObjectCache(100));
            return dao;
        } catch (SQLException e) {
            // invoke cannot declare SQLException, so sneakyThrow lets the checked exception escape
            // unwrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
