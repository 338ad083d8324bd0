/*
 * Binds the generic DAO base to Game entities keyed by Integer ids; subclasses still supply
 * getDao.
 */
package app.stats;

import net.weltanex.belotescore.data.models.Game;

public abstract class BaseGameDao extends BaseDao<Game, Integer> {

    public BaseGameDao(JallalorDatabaseHelper databaseHelper) {
        super(databaseHelper);
    }
}
