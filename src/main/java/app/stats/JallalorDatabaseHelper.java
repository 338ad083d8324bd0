/*
 * OrmLite helper for the app's SQLite database: it creates the five entity tables on a fresh
 * install and migrates older schemas stepwise in onUpgrade. The migration blocks are cumulative:
 * each `if (i <= n)` runs for every stored version at or below n, so a version-3 database passes
 * through all of them in order, and later blocks rely on columns added by earlier ones. Several
 * steps also read the default SharedPreferences to seed column defaults and rewrite preference
 * values, so preferences and schema move forward together.
 */
package app.stats;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;

import androidx.preference.PreferenceManager;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import app.game.ContractRole;
import app.game.EndCondition;
import app.game.Variant;
import kotlin.jvm.internal.DefaultConstructorMarker;
import lombok.SneakyThrows;
import net.weltanex.belotescore.R;
import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.data.models.GamesObserver;
import net.weltanex.belotescore.data.models.Player;
import net.weltanex.belotescore.data.models.PlayerRound;
import net.weltanex.belotescore.data.models.Round;
import app.prefs.BooleanConverter;
import app.prefs.PreferencesKt;
import timber.log.Timber;

public final class JallalorDatabaseHelper extends BaseDatabaseHelper {

    /**
     * File name of the SQLite database opened through the base helper.
     */
    private static final String DATABASE_NAME = "jallalor.db";
    /**
     * When the stored version is lower than this, Android calls onUpgrade with the stored value as
     * i; the blocks cover stored versions up to 9.
     */
    private static final int DATABASE_VERSION = 10;
    /**
     * Kept so migrations can reach the default SharedPreferences and resources.
     */
    private final Context context;

    static {
        // Creates one Companion at class load; the instance is not kept anywhere.
        new Companion(null);
    }

    public JallalorDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, DATABASE_VERSION);
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Creation order is Game, Round, Player, PlayerRound, then GamesObserver; each is created only
     * if missing, so existing tables are left untouched.
     */
    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, Game.class);
            TableUtils.createTableIfNotExists(connectionSource, Round.class);
            TableUtils.createTableIfNotExists(connectionSource, Player.class);
            TableUtils.createTableIfNotExists(connectionSource, PlayerRound.class);
            TableUtils.createTableIfNotExists(connectionSource, GamesObserver.class);
        } catch (SQLException e) {
            Timber.Forest.e(e, "Can't create database");
            // A failure is logged and rethrown unchecked, so opening the database fails instead of
            // continuing without tables.
            throw new RuntimeException(e);
        }
    }


    /**
     * SneakyThrows lets the unguarded migration calls throw SQLException unchecked; such a failure
     * leaves onUpgrade at that step and skips every later block.
     */
    @SneakyThrows
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int i, int newer) {
        // Version 3 and below: rebuild the round table, fill player_round from games and rounds,
        // add game settings columns, and copy end-of-game preferences to new int keys.
        if (i <= 3) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
            // Foreign keys stay off while round is renamed, recreated and refilled, and are
            // switched back on once the copy is done.
            db.execSQL("PRAGMA foreign_keys=OFF;");

            // migrate database version 3 to 4
            db.execSQL("ALTER TABLE round RENAME TO old_round;");
            // SQLite keeps index names across a table rename, so the old round_game_id index is
            // dropped before the new round table is created.
            db.execSQL("DROP INDEX IF EXISTS round_game_id;");
            TableUtils.createTableIfNotExists(connectionSource, Round.class);
            // The id column is not copied, so each row gets a fresh id in the new table, and the
            // player_round insert below joins on those new ids.
            db.execSQL(
                    "\n" +
                            "                    INSERT INTO round(\n" +
                            "                        number,\n" +
                            "                        game_id,\n" +
                            "                        preneur,\n" +
                            "                        preneur_player,\n" +
                            "                        jallalor,\n" +
                            "                        annonces,\n" +
                            "                        capot,\n" +
                            "                        litige,\n" +
                            "                        team0_points,\n" +
                            "                        team1_points,\n" +
                            "                        team0_total,\n" +
                            "                        team1_total,\n" +
                            "                        dealer) \n" +
                            "                    SELECT \n" +
                            "                        number,\n" +
                            "                        game_id,\n" +
                            "                        preneur,\n" +
                            "                        preneur_player,\n" +
                            "                        jallalor,\n" +
                            "                        annonces,\n" +
                            "                        capot,\n" +
                            "                        litige,\n" +
                            "                        team0_points,\n" +
                            "                        team1_points,\n" +
                            "                        team0_total,\n" +
                            "                        team1_total,\n" +
                            "                        dealer\n" +
                            "                    FROM old_round;\n" +
                            "                    "
            );
            db.execSQL("PRAGMA foreign_keys=ON;");

            // player_round is created only after round is refilled, because its rows are derived
            // from the new round ids.
            TableUtils.createTableIfNotExists(connectionSource, PlayerRound.class);
            // Yields one row per round for each of the game's four players. preneur_player 0..3
            // maps to team0_player0, team0_player1, team1_player0, team1_player1. Example:
            // preneur_player=2 gives TAKER to team1_player0, DEFENSE to both team0 players, and
            // TAKER_PARTNER to team1_player1 through ELSE. A preneur_player outside 0..3 matches
            // neither WHEN, so all four players get TAKER_PARTNER.
            db.execSQL(
                    "\n" +
                            "                    INSERT INTO player_round(\n" +
                            "                        player_id,\n" +
                            "                        round_id,\n" +
                            "                        game_id,\n" +
                            "                        taker)\n" +
                            "                    SELECT \n" +
                            "                        player.player_id,\n" +
                            "                        round.id,\n" +
                            "                        game.id,\n" +
                            "                        CASE \n" +
                            "                            WHEN (player.player_id=game.team0_player0\n" +
                            "                                  AND round.preneur_player = 0)\n" +
                            "                                  OR \n" +
                            "                                 (player.player_id=game.team0_player1\n" +
                            "                                  AND round.preneur_player = 1)\n" +
                            "                                  OR\n" +
                            "                                 (player.player_id=game.team1_player0\n" +
                            "                                  AND round.preneur_player = 2)\n" +
                            "                                  OR\n" +
                            "                                 (player.player_id=game.team1_player1\n" +
                            "                                  AND round.preneur_player = 3)\n" +
                            "                            THEN " + ContractRole.TAKER.getValue() + "\n" +
                            "                            WHEN (    (round.preneur_player = 0\n" +
                            "                                      OR round.preneur_player = 1)\n" +
                            "                                 AND (player.player_id=game.team1_player0\n" +
                            "                                      OR player.player_id=game.team1_player1))\n" +
                            "                                 OR\n" +
                            "                                 (    (round.preneur_player = 2\n" +
                            "                                      OR round.preneur_player = 3)\n" +
                            "                                 AND (player.player_id=game.team0_player0\n" +
                            "                                      OR player.player_id=game.team0_player1))                           \n" +
                            "                            THEN " + ContractRole.DEFENSE.getValue() + "\n" +
                            "                            ELSE  " + ContractRole.TAKER_PARTNER.getValue() + "\n" +
                            "                        END\n" +
                            "                    FROM game\n" +
                            "                    JOIN round ON round.game_id=game.id\n" +
                            "                    JOIN player ON (\n" +
                            "                    game.team0_player0 = player.player_id\n" +
                            "                    OR \n" +
                            "                    game.team0_player1 = player.player_id\n" +
                            "                    OR \n" +
                            "                    game.team1_player0 = player.player_id\n" +
                            "                    OR \n" +
                            "                    game.team1_player1 = player.player_id\n" +
                            "                    )\n" +
                            "                    "
            );

            // Every added column is NOT NULL with a default, so existing game rows are filled in
            // by SQLite during the ALTER.
            Dao<Game, Integer> gameDao = getDao(Game.class);
            // Existing games are marked with the CLASSIC variant code.
            gameDao.executeRaw(
                    "ALTER TABLE game ADD COLUMN jallalor_type INTEGER NOT NULL DEFAULT " + Variant.CLASSIC.getCode()
                            + ";"
            );
            gameDao.executeRaw("ALTER TABLE game ADD COLUMN setting_round INTEGER NOT NULL DEFAULT -1;");
            gameDao.executeRaw("ALTER TABLE game ADD COLUMN setting_successful_contract_conditions INTEGER NOT NULL DEFAULT 3;");
            gameDao.executeRaw("ALTER TABLE game ADD COLUMN setting_successful_contract_items INTEGER NOT NULL DEFAULT 7;");
            gameDao.executeRaw("ALTER TABLE game ADD COLUMN setting_coinche_score_items INTEGER NOT NULL DEFAULT 0;");
            gameDao.executeRaw("ALTER TABLE game ADD COLUMN setting_coinche_items_to_multiply INTEGER NOT NULL DEFAULT 0;");

            Resources resources = getContext().getResources();
            // Existing games take the user's current capot-declaration preference, converted to an
            // integer, as their stored value.
            gameDao.executeRaw(
                    "ALTER TABLE game ADD COLUMN lost_declarations_if_capot INTEGER NOT NULL DEFAULT "
                            + BooleanConverter.toInt(PreferencesKt.isCapotDeclaration(sharedPreferences, resources)) + ";");

            // These old preferences are read as strings; a non-numeric string, or a value not
            // stored as a string, raises and falls back to the default. Example: "end_game_type"
            // holding "abc" yields the POINTS code.
            Integer num;
            try {
                 num = Integer.parseInt(sharedPreferences.getString("end_game_type", String.valueOf(
                        EndCondition.POINTS.getCode())));
            } catch (Exception unused) {
                num = EndCondition.POINTS.getCode();
            }

            Integer endPointsValue;
            try {
                endPointsValue = Integer.parseInt(
                        sharedPreferences.getString(
                                "end_game_points_value",
                                String.valueOf(this.context.getResources().getInteger(R.integer.end_game_points_jallalor_default_value))
                        )
                );
            } catch (Exception unused) {
                endPointsValue = this.context.getResources().getInteger(R.integer.end_game_points_jallalor_default_value);
            }

            Integer endRoundsValue;
            try {
                endRoundsValue = Integer.parseInt(
                        sharedPreferences.getString(
                                "end_game_rounds_value",
                                String.valueOf(this.context.getResources().getInteger(R.integer.end_game_rounds_jallalor_default_value))
                        )
                );
            } catch (Exception unused2) {
                endRoundsValue = this.context.getResources().getInteger(R.integer.end_game_rounds_jallalor_default_value);
            }

            // Writes the three values as ints under keys taken from string resources; the old
            // string keys are left in place, and apply persists asynchronously.
            sharedPreferences.edit()
                    .putInt(
                            this.context.getResources().getString(R.string.end_game_points_jallalor_value_key),
                            endPointsValue == null
                                    ? this.context.getResources().getInteger(R.integer.end_game_points_jallalor_default_value)
                                    : endPointsValue.intValue()
                    )
                    .putInt(
                            this.context.getResources().getString(R.string.end_game_rounds_jallalor_value_key),
                            endRoundsValue == null
                                    ? this.context.getResources().getInteger(R.integer.end_game_rounds_jallalor_default_value)
                                    : endRoundsValue.intValue()
                    )
                    .putInt(
                            this.context.getResources().getString(R.string.end_game_type_jallalor_coinche_key),
                            num == null
                                    ? EndCondition.POINTS.getCode()
                                    : num.intValue()
                    )
                    .apply();
        }
        // Version 4 and below: the version-4 upgrade flag is stored as false.
        if (i <= 4) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
            Resources resources2 = this.context.getResources();
            PreferencesKt.setVersion4UpgradeFlag(sharedPreferences, resources2, false);
        }
        // migrate database version 5
        if (i <= 5) {
            // A failure adding suit, such as the column already existing, is only logged at debug
            // level, and the later blocks still run.
            try {
                Dao<Round, Integer> roundDao = getDao(Round.class);
                roundDao.executeRaw("ALTER TABLE round ADD COLUMN suit INTEGER;");
            } catch (SQLException e2) {
                Timber.Forest.d(e2);
            }
        }
        // migrate database version 6
        if (i <= 6) {
            Dao<Game, Integer> dao = getDao(Game.class);
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.getContext());
            // Rewrites stored codes into item counts: 0 becomes 15 and 1 becomes 13, so rows that
            // got the default of 0 from the version-3 block end up at 15.
            dao.executeRaw("UPDATE game SET setting_coinche_score_items=15 WHERE setting_coinche_score_items=0;");
            dao.executeRaw("UPDATE game SET setting_coinche_score_items=13 WHERE setting_coinche_score_items=1;");
            Resources resources = this.getContext().getResources();
            // Existing games take the user's current declarations-cannot-be-lost preference as
            // their stored value.
            dao.executeRaw("ALTER TABLE game ADD COLUMN declarations_cannot_be_lost INTEGER NOT NULL DEFAULT " + BooleanConverter.toInt(PreferencesKt.isDeclarationsCannotBeLost(sharedPreferences, resources)) + ";");

            Resources resources2 = this.getContext().getResources();
            // The preference gets the same mapping: a stored 1 becomes 13, and any other value
            // becomes 15.
            int totalScore = PreferencesKt.getCoincheFinalItems(sharedPreferences, resources2) == 1 ? 13 : 15;
            Resources resources3 = this.getContext().getResources();
            PreferencesKt.setCoincheFinalItems(sharedPreferences, resources3, totalScore);

            Resources resources4 = this.getContext().getResources();
            // Writes back whatever value the getter returns, so the aggregate-scores preference
            // ends up explicitly stored.
            boolean aggregateScores = PreferencesKt.getAggregateScores(sharedPreferences, resources4);
            Resources resources5 = this.getContext().getResources();
            PreferencesKt.setAggregateScores(sharedPreferences, resources5, aggregateScores);

            Resources resources6 = this.getContext().getResources();
            // Unlike the version-4 and version-8 flags, this flag is stored as true.
            PreferencesKt.setVersion6UpgradeFlag(sharedPreferences, resources6, true);
        }
        // migrate database version 7
        if (i <= 7) {
            // No default is given, so existing games get NULL in modification_date.
            getDao(Game.class).executeRaw("ALTER TABLE game ADD COLUMN modification_date DATE ;");
        }
        // migrate database version 8
        if (i <= 8) {
            // Version 8 and below: the version-8 upgrade flag is stored as false.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
            Resources resources = this.context.getResources();
            PreferencesKt.setVersion8UpgradeFlag(sharedPreferences, resources, false);
        }
        // migrate database version 9
        if (i <= 9) {
            // Creates the observer table for upgraded databases; fresh installs get it from
            // onCreate.
            TableUtils.createTableIfNotExists(connectionSource, GamesObserver.class);

            try {
                // A failure adding remote_room_id is logged at debug level and ignored, so the
                // upgrade still completes.
                getDao(Game.class).executeRaw("ALTER TABLE game ADD COLUMN remote_room_id VARCHAR;");
            } catch (Exception e2) {
                Timber.Forest.d(e2);
            }
        }
    }

    /**
     * Has no members; the static initializer reaches the private constructor through the
     * marker-argument constructor.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
