/*
 * Binds the generic DAO base to GamesObserver entities keyed by Long ids; subclasses still supply
 * getDao.
 */
package app.stats;

import net.weltanex.belotescore.data.models.GamesObserver;

public abstract class BaseGamesObserverDao extends BaseDao<GamesObserver, Long> {

    public BaseGamesObserverDao(JallalorDatabaseHelper databaseHelper) {
        super(databaseHelper);
    }
}
