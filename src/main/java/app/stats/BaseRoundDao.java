/*
 * Round DAO base that resolves OrmLite's Round DAO from the database helper on the first getDao
 * call and reuses that instance afterwards, through a Kotlin lazy holder.
 */
package app.stats;

import com.j256.ormlite.dao.Dao;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import lombok.SneakyThrows;
import net.weltanex.belotescore.data.models.Round;

public abstract class BaseRoundDao extends BaseDao<Round, Integer> {

    private final Lazy<Dao<Round, Integer>> roundDao;

    public BaseRoundDao(JallalorDatabaseHelper databaseHelper) {
        super(databaseHelper);
        // The round DAO is only looked up on first use
        roundDao = LazyKt.lazy(new Function0<Dao<Round, Integer>>() {
            @SneakyThrows
            @Override
            public Dao<Round, Integer> invoke() {
                // A SQLException from the lookup is rethrown unchecked by SneakyThrows, so it
                // surfaces from the first getDao call.
                return databaseHelper.getDao(Round.class);
            }
        });
    }

    @Override
    public Dao<Round, Integer> getDao() {
        return roundDao.getValue();
    }
}
