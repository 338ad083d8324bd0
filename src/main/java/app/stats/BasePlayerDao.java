/*
 * Player lookups built on the generic DAO base: a filtered name search and a find-or-insert by
 * exact name. Both reach the table through the subclass's getDao and bind user text through
 * SelectArg placeholders rather than splicing it into the SQL.
 */
package app.stats;

import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;

import java.util.List;

import lombok.SneakyThrows;
import net.weltanex.belotescore.data.models.Player;

public abstract class BasePlayerDao extends BaseDao<Player, Integer> {

    public BasePlayerDao(JallalorDatabaseHelper databaseHelper) {
        super(databaseHelper);
    }

    @SneakyThrows
    public final List<Player> searchPlayers(String playerName, String[] playersToExclude) {
        SelectArg selectArg = new SelectArg();
        Where<Player, Integer> and = getDao().queryBuilder().where().like("player_name", selectArg);
        // Names longer than one character match anywhere, so "an" becomes "%an%"; a single
        // character only matches as a prefix, so "a" becomes "a%".
        selectArg.setValue(playerName.length() > 1 ? "%" + playerName + "%" : playerName + "%");
        // Each excluded name adds one not-equal clause on player_name; an empty array adds none.
        for (String str : playersToExclude) {
            SelectArg selectArg2 = new SelectArg();
            and.and().ne("player_name", selectArg2);
            selectArg2.setValue(str);
        }
        // Only rows whose active column equals the model's active status are returned.
        and.and().eq("active", Player.Companion.getActiveStatus());
        List<Player> query = getDao().query(and.prepare());
        return query;
    }

    @SneakyThrows
    public final Player getOrCreatePlayer(String playerName) {
        SelectArg selectArg = new SelectArg();
        selectArg.setValue(playerName);
        List<Player> queryForEq = getDao().queryForEq("player_name", selectArg);
        // An unknown name inserts a new player built from it and returns that instance after
        // create.
        if (queryForEq == null || queryForEq.isEmpty()) {
            Player newPlayer = Player.Companion.createPlayer(playerName);
            getDao().create(newPlayer);
            return newPlayer;
        }
        // If several rows share the exact name, the first row the query returns is used.
        Player player = queryForEq.get(0);
        return player;
    }
}
