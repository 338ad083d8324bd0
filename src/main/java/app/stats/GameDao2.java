/*
 * Reads and writes Game rows through an ORMLite Dao that is built lazily on the first getDao call
 * and reused after that. findGamesByRounds runs one raw SQL join of the game table with up to four
 * player rows and maps each result row, by column position, into a Game that holds its Player
 * objects. findGame, addGame and updateGame each run a single UPDATE of selected columns for one
 * game id and then reload the game through get. update stamps the modification date before
 * delegating to the base class. getScores skips ORMLite and counts won, lost and tied rounds over
 * an Android cursor from the helper's readable database. Checked exceptions from the database
 * layer are rethrown unchanged and undeclared through sneakyThrow.
 */
package app.stats;

import android.database.Cursor;

import app.prefs.BooleanConverter;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.types.DateStringType;
import com.j256.ormlite.stmt.UpdateBuilder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

import java.util.Date;
import java.util.List;

import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.data.models.Player;

public final class GameDao2 extends BaseGameDao implements GameQueryDao {

    //region Fields
    private final FieldType modificationDateFieldType;
    /**
     * Kotlin Lazy around GameDaoProvider: the helper's getDao(Game.class) runs on the first
     * getValue call rather than in the constructor, and its result is cached for every later call.
     */
    private final Lazy daoProvider;
    //endregion Fields

    //region Initialization
    //region constructors
    public GameDao2(JallalorDatabaseHelper databaseHelper) {
        super(databaseHelper);
        // getDeclaredField and createFieldType can throw checked exceptions, and catching them
        // here keeps the constructor free of a throws clause.
        try {
            // Field descriptor for Game.modificationDate, built for the connection's database
            // type; findGamesByRounds hands it to DateStringType when it parses column 9.
            this.modificationDateFieldType = FieldType.createFieldType(databaseHelper.getConnectionSource().getDatabaseType(),
                    "game", Game.class.getDeclaredField("modificationDate"), Date.class);
            this.daoProvider = LazyKt.lazy(new GameDaoProvider(databaseHelper));
        }catch (Throwable t) {
            // sneakyThrow never returns; the throw keyword tells the compiler that this path ends,
            // so the final fields need no assignment here.
            throw sneakyThrow(t);
        }
    }
    //endregion constructors
    //endregion Initialization

    //region Methods
    //region public core dao interface
    @Override
    public Game update(Game entity) {
        // Every save through update refreshes the date, and findGamesByRounds sorts on it, so a
        // saved game moves to the front of that list; the column updates in findGame, addGame and
        // updateGame do not touch this date.
        entity.setModificationDate(new Date());

        return super.update(entity);
    }

    /**
     * The limit counts game rows: maxRounds 20 is spliced in as "LIMIT 20", and the newest
     * modification date comes first, with the creation date breaking ties.
     */
    @Override
    public List<Game> findGamesByRounds(int maxRounds) {

        // Lets the row mapper reach modificationDateFieldType.
        final GameDao2 _this = this;
        /*Latest games first, each with its four players*/
        try {
            return getDao().queryRaw(StringsKt.trimIndent("\n                        SELECT\n" +
                        "                            game.id,  /*0*/\n" +
                        "                            game.finished,  /*1*/\n" +
                        "                            game.annonces,  /*2*/\n" +
                        "                            game.team0_name,  /*3*/\n" +
                        "                            game.team0_score,  /*4*/\n" +
                        "                            game.team1_name,  /*5*/\n" +
                        "                            game.team1_score,  /*6*/\n" +
                        "                            game.jallalor_type,  /*7*/\n" +
                        "                            game.created,  /*8*/\n" +
                        "                            game.modification_date,  /*9*/\n" +
                        "                            p00.player_id,   /*10*/\n" +
                        "                            p00.active,   /*11*/\n" +
                        "                            p00.player_name,   /*12*/\n" +
                        "                            p01.player_id,   /*13*/\n" +
                        "                            p01.active,   /*14*/\n" +
                        "                            p01.player_name,   /*15*/\n" +
                        "                            p10.player_id,   /*16*/\n" +
                        "                            p10.active,   /*17*/\n" +
                        "                            p10.player_name,   /*18*/\n" +
                        "                            p11.player_id,   /*19*/\n" +
                        "                            p11.active,   /*20*/\n" +
                        "                            p11.player_name,   /*21*/\n" +
                        "                            game.end_type,  /*22*/  \n" +
                        "                            game.end_value,  /*23*/  \n" +
                        "                            game.dealing_direction,  /*24*/   \n" +
                        "                            game.setting_round,  /*25*/             \n" +
                        "                            game.setting_successful_contract_conditions,  /*26*/\n" +
                        "                            game.setting_successful_contract_items,  /*27*/   \n" +
                        "                            game.setting_coinche_score_items,  /*28*/   \n" +
                        "                            game.setting_coinche_items_to_multiply,  /*29*/   \n" +
                        "                            game.lost_declarations_if_capot,  /*30*/  \n" +
                        "                            game.declarations_cannot_be_lost  /*31*/                         \n" +
                        "                        FROM game\n" +
                        "                        LEFT OUTER JOIN player p00 ON game.team0_player0=p00.player_id\n" +
                        "                        LEFT OUTER JOIN player p01 ON game.team0_player1=p01.player_id\n" +
                        "                        LEFT OUTER JOIN player p10 ON game.team1_player0=p10.player_id\n" +
                        "                        LEFT OUTER JOIN player p11 ON game.team1_player1=p11.player_id\n" +
                        "                        ORDER BY modification_date DESC ,created DESC\n" +
                        "                        LIMIT " + maxRounds + "\n" +
                        "                    "),

                (columnNames, resultColumns) -> {
                    Game game = new Game();
                    // Only the id gets a null check here; the numeric columns below go straight to
                    // parseInt, so a null in any of them throws NumberFormatException and aborts
                    // the whole query.
                    game.setGameId(resultColumns[0] != null
                            ? Long.parseLong(resultColumns[0])
                            : null);

                    game.setFinished(Integer.parseInt(resultColumns[1]));
                    game.setAnnonces(Integer.parseInt(resultColumns[2]));
                    game.setTeam0Name(resultColumns[3]);
                    game.setScoreTeam0(Integer.parseInt(resultColumns[4]));
                    game.setTeam1Name(resultColumns[5]);
                    game.setScoreTeam1(Integer.parseInt(resultColumns[6]));
                    game.setJallalorType(Integer.parseInt(resultColumns[7]));
                    // The created column holds a numeric long rather than a date string, unlike
                    // modification_date.
                    game.setCreationDate(Long.parseLong(resultColumns[8]));

                    game.setEndType(Integer.parseInt(resultColumns[22]));
                    game.setEndValue(Integer.parseInt(resultColumns[23]));
                    game.setDealingDirection(Integer.parseInt(resultColumns[24]));

                    game.setRoundRule(Integer.parseInt(resultColumns[25]));
                    game.setSuccessFullContractConditions(Integer.parseInt(resultColumns[26]));
                    game.setSuccessFullContractItems(Integer.parseInt(resultColumns[27]));
                    game.setScoreItems(Integer.parseInt(resultColumns[28]));
                    game.setCoincheItemsToMultiply(Integer.parseInt(resultColumns[29]));
                    game.setLoseDeclarationsIfCapot(BooleanConverter.isNotZeroString(resultColumns[30]));
                    game.setDeclarationsCannotBeLost(BooleanConverter.isNotZeroString(resultColumns[31]));

                    // The modification date is stored as text, so ORMLite's DateStringType turns
                    // it back into a Date. A null column, a parse failure or a result that is not
                    // a Date all leave the date null instead of failing the row.
                    Date modificationDate = null;
                    String sqlDate = resultColumns[9];
                    if (sqlDate != null) {
                        try {
                            DateStringType type = (DateStringType) DateStringType.getSingleton();
                            // The 9 is the result column position passed along with the raw
                            // string.
                            Object sqlDateObj = type.sqlArgToJava(_this.modificationDateFieldType, sqlDate, 9);
                            modificationDate = sqlDateObj instanceof Date
                                    ? (Date) sqlDateObj
                                    : null;
                        } catch (Exception ex) {
                            modificationDate = null;
                        }
                    }
                    game.setModificationDate(modificationDate);

                    // A player's id column decides whether that Player exists: if it is null, the
                    // team slot is set to null. active may be null on its own. The same
                    // three-column block repeats at 10-12 for team 0's first player, 13-15 for
                    // team 0's second, 16-18 for team 1's first and 19-21 for team 1's second.
                    String columnValue = resultColumns[10];

                    Player player00 = columnValue == null
                            ? null
                            : new Player();

                    if (player00 != null) {
                        player00.setPlayerId(Integer.parseInt(resultColumns[10]));
                        player00.setActive(resultColumns[11] != null
                                ? Integer.parseInt(resultColumns[11])
                                : null);
                        player00.setPlayerName(resultColumns[12]);
                    }
                    game.setTeam0Player0(player00);

                    // Team 0, second player.
                    columnValue = resultColumns[13];
                    Player player01 = columnValue == null
                            ? null
                            : new Player();

                    if (player01 != null) {
                        player01.setPlayerId(Integer.parseInt(resultColumns[13]));
                        player01.setActive(resultColumns[14] != null
                                ? Integer.parseInt(resultColumns[14])
                                : null);
                        player01.setPlayerName(resultColumns[15]);
                    }
                    game.setTeam0Player1(player01);

                    // Team 1, first player.
                    columnValue = resultColumns[16];
                    Player player10 = columnValue == null
                            ? null
                            : new Player();

                    if (player10 != null) {
                        player10.setPlayerId(Integer.parseInt(resultColumns[16]));
                        player10.setActive(resultColumns[17] != null
                                ? Integer.parseInt(resultColumns[17])
                                : null);
                        player10.setPlayerName(resultColumns[18]);
                    }

                    game.setTeam1Player0(player10);
                    // Team 1, second player.
                    columnValue = resultColumns[19];
                    Player player11 = columnValue == null
                            ? null
                            : new Player();

                    if (player11 != null) {
                        player11.setPlayerId(Integer.parseInt(resultColumns[19]));
                        player11.setActive(resultColumns[20] != null
                                ? Integer.parseInt(resultColumns[20])
                                : null);
                        player11.setPlayerName(resultColumns[21]);
                    }

                    game.setTeam1Player1(player11);
                    return game;
                }).getResults();
        } catch (Throwable t) {
            // Rethrows SQL errors from queryRaw, and any parse error from the mapper, without
            // wrapping them.
            throw sneakyThrow(t);
        }


    }

    /* Stores the current dealer and returns the reloaded game. */
    @Override
    public Game findGame(Number gameId, int dealingDirection) {
        // A null id returns null without touching the database.
        if (gameId == null) {
            return null;
        }

        try {
            // Runs one UPDATE of current_dealer, filtered on this id; the dealingDirection
            // argument is the value written into that column. If no row matches, nothing changes.
            UpdateBuilder<Game, Integer> updateBuilder = getDao().updateBuilder();
            updateBuilder.where().eq("id", gameId);
            updateBuilder.updateColumnValue("current_dealer", dealingDirection);
            updateBuilder.update();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }

        // Reloads the game so the caller gets the stored state; get takes the id's int value,
        // matching the Dao's Integer id type.
        return this.get(gameId.intValue());
    }

    /* Stores both team scores and the finished flag, then returns the reloaded game. */
    @Override
    public Game addGame(Number gameId, int score0, int score1, int finished) {
        // A null id returns null without touching the database.
        if (gameId == null) {
            return null;
        }

        try {
            // Both scores and the finished flag go out in one UPDATE, so they are stored together.
            UpdateBuilder<Game, Integer> updateBuilder = getDao().updateBuilder();
            updateBuilder.where().eq("id", gameId);
            updateBuilder.updateColumnValue("team0_score", score0);
            updateBuilder.updateColumnValue("team1_score", score1);
            updateBuilder.updateColumnValue("finished", finished);
            updateBuilder.update();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }

        return this.get(gameId.intValue());
    }

    /* Stores the current dealer, the dealing direction and the end value, then returns the reloaded game. */
    @Override
    public Game updateGame(Number gameId, Integer currentDealer, int dealingDirection, int endValue) {
        // A null id returns null without touching the database.
        if (gameId == null) {
            return null;
        }

        try {
            UpdateBuilder<Game, Integer> updateBuilder = getDao().updateBuilder();
            updateBuilder.where().eq("id", gameId);
            // currentDealer is a boxed Integer, while the other two written values are primitives.
            updateBuilder.updateColumnValue("current_dealer", currentDealer);
            updateBuilder.updateColumnValue("dealing_direction", dealingDirection);
            updateBuilder.updateColumnValue("end_value", endValue);
            updateBuilder.update();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }

        return this.get(gameId.intValue());
    }

    @Override
    public Integer[] getScores(int team, Number gameId) {
        // Counts rounds of one game whose preneur equals team, comparing the two round totals. For
        // team 0, won means team0_total > team1_total; for any other team value the comparison
        // flips. For example, with team 1 and totals 80 and 82, the round counts as won. Equal
        // totals count as a tie either way. Values are spliced into the SQL, so the
        // selection-argument array stays empty.
        Cursor cursor = getDatabaseHelper().getReadableDatabase().rawQuery(

                " SELECT\n" +
                        "            SUM(CASE\n" +
                        "                    WHEN round.team0_total " + (team == 0 ? ">" : "<") + " round.team1_total THEN 1 \n" +
                        "                    ELSE 0\n" +
                        "                END) as won,\n" +
                        "            SUM(CASE\n" +
                        "                    WHEN round.team0_total " + (team == 0 ? "<" : ">") + " round.team1_total THEN 1 \n" +
                        "                    ELSE 0\n" +
                        "                END) as lost,\n" +
                        "            SUM(CASE\n" +
                        "                    WHEN round.team0_total = round.team1_total THEN 1 \n" +
                        "                    ELSE 0\n" +
                        "                END) as tie\n" +
                        "            FROM game\n" +
                        "            JOIN round ON game.id = round.game_id \n" +
                        "            WHERE \n" +
                        "                game.id = " + gameId + "\n" +
                        "                AND round.preneur = " + team + "\n" +
                        "            ",
                new String[]{});

        final Integer[] result;

        // Falls back to {0, 0, 0} when the cursor has no first row.
        if (!cursor.moveToFirst()) {
            result = new Integer[]{0, 0, 0};
        } else {
            try {
                // Result order is won, lost, tie, matching the three SUM columns.
                Integer[] counts = new Integer[]{cursor.getInt(0), cursor.getInt(1), cursor.getInt(2)};
                result = counts;
            } catch (Throwable t) {
                // Mirrors Kotlin's use: the cursor is closed before the failure is rethrown, and
                // any error from close is added to t as suppressed.
                CloseableKt.closeFinally(cursor, t);
                throw t;
            }
            // Closes the cursor after a successful read.
            CloseableKt.closeFinally(cursor, null);
        }

        return result;
    }
    //endregion public core dao interface

    @Override
    public Dao<Game,Integer> getDao(){
        // The first call triggers GameDaoProvider; later calls return the cached Dao. The cast is
        // needed because the Lazy field is raw.
        return (Dao<Game, Integer>) daoProvider.getValue();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, and the cast is erased at run time,
        // so the original throwable propagates as is. The RuntimeException return type only lets
        // callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

    //endregion Methods
}
