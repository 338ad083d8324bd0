/*
 * Computes player statistics with raw SQL on the helper's SQLite database: game results from score
 * comparisons, rounds won, lost and tied, taker and team-take counts, per-partner breakdowns, and
 * game and round totals. It also lists players and merges one player into another. Statistics
 * queries other than getRoundCount accept an optional creation-date range. createdIn adds the
 * BETWEEN clause and withRange appends its two values after the paired arguments, so the two
 * helpers must be applied together and the range placeholders must follow the others they go with.
 * The Player DAO is built on the first getDao call, and checked SQLExceptions are rethrown
 * unchecked through sneakyThrow.
 */
package app.stats;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.game.ContractRole;
import app.game.Variant;

import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.data.models.Player;

import errors.SharedGameException;

public final class SqlPlayerStatsRepository extends BasePlayerDao implements PlayerDao2 {
    /**
     * Holds the Player DAO. PlayerDaoProvider runs on the first getValue, and because LazyKt.lazy
     * without a mode is synchronized, concurrent first calls still build the DAO only once.
     */
    private final Lazy daoLazy;

    public SqlPlayerStatsRepository(JallalorDatabaseHelper databaseHelper) {
        super(databaseHelper);
        Intrinsics.checkNotNullParameter(databaseHelper, "databaseHelper");
        // Only wraps the provider; no database access happens until getDao is first called.
        this.daoLazy = LazyKt.lazy(new PlayerDaoProvider(databaseHelper));
    }

    /**
     * Returns the cached DAO. The first call may throw the SQLException raised while the DAO is
     * created, rethrown unchecked by PlayerDaoProvider.
     */
    @Override
    public Dao<Player, Integer> getDao() {
        return (Dao<Player, Integer>) ((Dao<?, ?>) this.daoLazy.getValue());
    }

    /**
     * Throws SharedGameException when at least one game seats both players, each in any of the
     * four seat columns. Player ids are written into the SQL text rather than bound. Example:
     * master 3 at team0_player0 and slave 7 at team1_player1 of the same game gives a count of 1,
     * so the merge is refused.
     */
    private final void assertNoSharedGames(Player masterPlayer, Player slavePlayer) {
        try {
            Cursor cursor = getDatabaseHelper().getReadableDatabase().rawQuery("\n                    SELECT\n                        COUNT(*)\n                    FROM \n                        game\n                    WHERE \n                        (team0_player0 = " + masterPlayer.getPlayerId() + "\n                        OR team0_player1 = " + masterPlayer.getPlayerId() + "\n                        OR team1_player0 = " + masterPlayer.getPlayerId() + "\n                        OR team1_player1 = " + masterPlayer.getPlayerId() + ")\n                    AND\n                        (team0_player0 = " + slavePlayer.getPlayerId() + "\n                        OR team0_player1 = " + slavePlayer.getPlayerId() + "\n                        OR team1_player0 = " + slavePlayer.getPlayerId() + "\n                        OR team1_player1 = " + slavePlayer.getPlayerId() + ")\n                ", new String[0]);
            while (cursor.moveToNext()) {
                // COUNT(*) yields a single row, so the loop inspects just that one count.
                if (cursor.getInt(0) > 0) {
                    throw new SharedGameException();
                }
            }
            cursor.close();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Builds a condition that is true when the player's team ended a game with comparisonSign
     * against the other team. It has four placeholders, two for the team0 seats and then two for
     * the team1 seats, and each must receive the player id. The sign is pasted into the SQL: with
     * ">" a player on team1 matches when team1_score > team0_score.
     */
    private final String buildScoreCondition(String comparisonSign) {
        return "(" + (" (\n            (team0_player0  = ? OR team0_player1 = ?) \n            AND team0_score " + comparisonSign + " team1_score\n            ) ") + " OR " + (" ( \n            ( team1_player0  = ? OR  team1_player1 = ?)\n            AND team1_score " + comparisonSign + " team0_score\n            ) ") + ")";
    }

    /**
     * Restricts the games to those created in the range, both ends included; no condition when the
     * range is null (all time). Its two values go after the query's other arguments (withRange).
     */
    private static String createdIn(Pair<Long, Long> range) {
        // The clause starts with AND, so it can only be appended after an existing WHERE
        // condition.
        return range != null ? "\n AND game." + Game.GAME_CREATION_DATE + " BETWEEN ? AND ?\n" : "";
    }

    /**
     * Without a range the same array comes back. Otherwise a copy gets the range start and end in
     * its two extra last slots. Example: ["5","5","5","5"] with range (10, 20) becomes
     * ["5","5","5","5","10","20"], which matches queries whose BETWEEN placeholders come last.
     */
    private static String[] withRange(String[] args, Pair<Long, Long> range) {
        if (range == null) {
            return args;
        }
        String[] all = Arrays.copyOf(args, args.length + 2);
        all[args.length] = String.valueOf(range.getFirst());
        all[args.length + 1] = String.valueOf(range.getSecond());
        return all;
    }

    /**
     * Counts finished games of the given variant that satisfy buildScoreCondition for one player.
     * targetScore fills all four placeholders, so callers pass the player id in it. The variant
     * code is written into the SQL, and any range arguments follow the four ids.
     */
    private final int countScoreMatches(Number targetScore, String comparisonSign, Variant gameType, Pair<Long, Long> range) {
        SQLiteDatabase readableDatabase = getDatabaseHelper().getReadableDatabase();
        String str = "SELECT \n                            COUNT(*) \n                        FROM \n                            game \n                        WHERE \n                            game.finished = 1\n                            AND " + buildScoreCondition(comparisonSign) + "\n                            AND game.jallalor_type = " + gameType.getCode() + createdIn(range);
        String[] strArr = new String[4];
        for (int i = 0; i < 4; i++) {
            strArr[i] = String.valueOf(targetScore);
        }
        Cursor cursor = readableDatabase.rawQuery(str, withRange(strArr, range));
        int value;
        try {
            // COUNT(*) returns one row even when nothing matches; the 0 fallback covers a cursor
            // with no rows.
            value = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
        return value;
    }

    /**
     * Finished games in which the player's team scored lower than the opponents, that is, lost
     * games.
     */
    private final int countBelowScore(Integer playerId, Variant gameType, Pair<Long, Long> range) {
        return countScoreMatches(playerId, "<", gameType, range);
    }

    /**
     * Finished games with equal team scores, that is, ties the player took part in.
     */
    private final int countEqualScore(Integer playerId, Variant gameType, Pair<Long, Long> range) {
        return countScoreMatches(playerId, "=", gameType, range);
    }

    /**
     * Finished games the player's team won on score.
     */
    private final int countAboveScore(Integer playerId, Variant gameType, Pair<Long, Long> range) {
        return countScoreMatches(playerId, ">", gameType, range);
    }

    /**
     * Counts the player's player_round rows in games of the variant and returns (successful
     * rounds, all rounds). With takerOnly only rows with role TAKER count; otherwise TAKER_PARTNER
     * rows count too. A round succeeds when the player's team total is at least the other team's,
     * so ties count as success. Unfinished games are included. The placeholders are four seat
     * checks in the CASE, then player_id in WHERE, then the optional range.
     */
    private final Pair<Integer, Integer> getRoundCounts(int playerId, boolean takerOnly, Variant jallalorType, Pair<Long, Long> range) {
        String takerCondition = takerOnly ? "player_round.taker = " + ContractRole.TAKER.getValue() : "player_round.taker in (" + ContractRole.TAKER.getValue() + "," + ContractRole.TAKER_PARTNER.getValue() + ")";
        SQLiteDatabase readableDatabase = getDatabaseHelper().getReadableDatabase();
        String query = "SELECT COUNT(*) AS round_count,\n                               SUM(CASE WHEN \n                                    (team0_total >= team1_total \n                                     AND (team0_player0= ? OR team0_player1= ?))\n                                     OR \n                                    (team1_total >= team0_total \n                                     AND (team1_player0= ? OR team1_player1= ?))\n                                   THEN 1 \n                                   ELSE 0 \n                               END) AS success_round_count\n                        FROM player_round\n                        JOIN round ON round.id = player_round.round_id\n                        JOIN game ON round.game_id = game.id\n                        WHERE player_round.player_id = ?\n                              AND " + takerCondition + "\n                              AND game.jallalor_type = " + jallalorType.getCode() + "\n                              " + createdIn(range);
        String[] strArr = new String[5];
        for (int i = 0; i < 5; i++) {
            strArr[i] = String.valueOf(playerId);
        }
        Cursor cursor = readableDatabase.rawQuery(query, withRange(strArr, range));
        Pair pair;
        try {
            // The pair is built from column 1 and then column 0, so first holds the success count
            // and second the round count. For example, 7 rounds with 4 successes give (4, 7).
            pair = cursor.moveToFirst() ? new Pair(Integer.valueOf(cursor.getInt(1)), Integer.valueOf(cursor.getInt(0))) : new Pair(0, 0);
        } finally {
            cursor.close();
        }
        return pair;
    }

    /**
     * Moves every reference to slave onto master across game seats, dealer, rounds and observers,
     * then keeps slave as a renamed, inactive row. It returns the same master object without
     * reloading it. The shared-game check runs first because rewriting a game that already holds
     * both ids would seat master twice in it; if that check throws, nothing has been updated yet.
     */
    @Override
    public Player mergePlayers(Player master, Player slave) {
        Intrinsics.checkNotNullParameter(master, "master");
        Intrinsics.checkNotNullParameter(slave, "slave");
        assertNoSharedGames(master, slave);
        // Each seat column is rewritten by its own statement, binding the master id and then the
        // slave id.
        getDatabaseHelper().getWritableDatabase().execSQL("\n                    UPDATE\n                        game\n                    SET team0_player0 = ?\n                    WHERE team0_player0 = ?\n              ", new String[]{String.valueOf(master.getPlayerId()), String.valueOf(slave.getPlayerId())});
        getDatabaseHelper().getWritableDatabase().execSQL("\n                    UPDATE\n                        game\n                    SET team0_player1 = ?\n                    WHERE team0_player1 = ?\n              ", new String[]{String.valueOf(master.getPlayerId()), String.valueOf(slave.getPlayerId())});
        getDatabaseHelper().getWritableDatabase().execSQL("\n                    UPDATE\n                        game\n                    SET team1_player0 = ?\n                    WHERE team1_player0 = ?\n              ", new String[]{String.valueOf(master.getPlayerId()), String.valueOf(slave.getPlayerId())});
        getDatabaseHelper().getWritableDatabase().execSQL("\n                    UPDATE\n                        game\n                    SET team1_player1 = ?\n                    WHERE team1_player1 = ?\n              ", new String[]{String.valueOf(master.getPlayerId()), String.valueOf(slave.getPlayerId())});
        // current_dealer also holds player ids, so it is rewritten the same way.
        getDatabaseHelper().getWritableDatabase().execSQL("\n                    UPDATE\n                        game\n                    SET current_dealer = ?\n                    WHERE current_dealer = ?\n              ", new String[]{String.valueOf(master.getPlayerId()), String.valueOf(slave.getPlayerId())});
        // Rounds played by slave are attributed to master, which changes master's round
        // statistics.
        getDatabaseHelper().getWritableDatabase().execSQL("\n                    UPDATE\n                        player_round\n                    SET player_id = ?\n                    WHERE player_id = ?\n              ", new String[]{String.valueOf(master.getPlayerId()), String.valueOf(slave.getPlayerId())});
        // Followers of the slave follow the master from now on.
        getDatabaseHelper().getWritableDatabase().execSQL("UPDATE games_observer SET with_player = ? WHERE with_player = ?", new String[]{String.valueOf(master.getPlayerId()), String.valueOf(slave.getPlayerId())});
        // The merged player is kept, renamed and deactivated
        slave.setPlayerName("<INACTIVE_" + System.currentTimeMillis() + ">" + slave.getPlayerName());
        // The name gets a millisecond-timestamp prefix, so "Ann" at time 123 becomes
        // "<INACTIVE_123>Ann". The inactive status removes the row from this class's active-only
        // player queries.
        slave.setActive(Player.Companion.getInactiveStatus());
        try {
            // Saved through the DAO; a SQLException from the update escapes unchecked through
            // sneakyThrow.
            getDao().update(slave);
        } catch (SQLException e) {
            throw sneakyThrow(e);
        }
        return master;
    }

    // Finished games per partner of the given player, among active players
    @Override
    public List<RoundStats> getPlayerRounds(int playerId, Variant variant, Pair<Long, Long> range) {
        // Four UNION ALL branches cover the four seats the player can hold. Each branch selects
        // the player's finished games at that seat, groups them by the teammate's seat, and counts
        // total, won, lost and tied games from the player's team's score. The outer query sums the
        // branches per partner, joins player for the name, drops inactive partners and orders by
        // count, descending. A null variant means every variant.
        ArrayList arrayList = new ArrayList();
        SQLiteDatabase readableDatabase = getDatabaseHelper().getReadableDatabase();
        String str = "\n                    SELECT  partnerStats.playerId,\n                            SUM(partnerStats.totalCount), \n                            SUM(partnerStats.win),\n                            SUM(partnerStats.lose),\n                            SUM(partnerStats.tie),\n                            player.player_name\n                    FROM \n                    (SELECT COUNT(*) as totalCount,\n                            team0_player1 as playerId,\n                            SUM(CASE WHEN team0_score > team1_score THEN 1 ELSE 0 END) as win,\n                            SUM(CASE WHEN team0_score < team1_score THEN 1 ELSE 0 END) as lose,\n                            SUM(CASE WHEN team0_score = team1_score THEN 1 ELSE 0 END) as tie\n                    FROM  game \n                    WHERE team0_player0 = ?\n                          AND game.finished = 1                    \n                          " + (variant != null ? "AND game.jallalor_type=" + variant.getCode() : "") + createdIn(range) + "\n                    GROUP BY team0_player1\n                    UNION ALL\n                    SELECT COUNT(*) as totalCount,\n                           team0_player0 as playerId,\n                           SUM(CASE WHEN team0_score > team1_score THEN 1 ELSE 0 END) as win,\n                           SUM(CASE WHEN team0_score < team1_score THEN 1 ELSE 0 END) as lose,\n                           SUM(CASE WHEN team0_score = team1_score THEN 1 ELSE 0 END) as tie\n                    FROM  game\n                    WHERE team0_player1 = ?\n                          AND game.finished = 1                    \n                          " + (variant != null ? "AND game.jallalor_type=" + variant.getCode() : "") + createdIn(range) + "\n                    GROUP BY team0_player0\n                    UNION ALL\n                    SELECT COUNT(*) as totalCount,\n                           team1_player1 as playerId,\n                           SUM(CASE WHEN team1_score > team0_score THEN 1 ELSE 0 END) as win,\n                           SUM(CASE WHEN team1_score < team0_score THEN 1 ELSE 0 END) as lose,\n                           SUM(CASE WHEN team1_score = team0_score THEN 1 ELSE 0 END) as tie\n                    FROM  game\n                    WHERE team1_player0 = ?\n                          AND game.finished = 1                    \n                          " + (variant != null ? "AND game.jallalor_type=" + variant.getCode() : "") + createdIn(range) + "\n                    GROUP BY team1_player1\n                    UNION ALL\n                    SELECT COUNT(*) as totalCount,\n                           team1_player0 as playerId,\n                           SUM(CASE WHEN team1_score > team0_score THEN 1 ELSE 0 END) as win,\n                           SUM(CASE WHEN team1_score < team0_score THEN 1 ELSE 0 END) as lose,\n                           SUM(CASE WHEN team1_score = team0_score THEN 1 ELSE 0 END) as tie\n                    FROM  game\n                    WHERE team1_player1 = ?\n                          AND game.finished = 1\n                          " + (variant != null ? "AND game.jallalor_type=" + variant.getCode() : "") + createdIn(range) + "\n                    GROUP BY team1_player0) as partnerStats\n                    JOIN player ON partnerStats.playerId=player.player_id\n                    WHERE player.active = " + Player.Companion.getActiveStatus() + "\n                    GROUP BY partnerStats.playerId\n                    ORDER BY partnerStats.totalCount DESC\n                ";
        // Four copies of the player id, one per branch.
        String[] strArr = new String[4];
        for (int i = 0; i < 4; i++) {
            strArr[i] = String.valueOf(playerId);
        }
        // Each branch binds the player id and then the range.
        List<String> args = new ArrayList<>();
        // Example: id 5 with range (10, 20) gives 5,10,20 repeated four times, 12 arguments;
        // without a range there are just four 5s.
        for (String id : strArr) {
            args.addAll(Arrays.asList(withRange(new String[]{id}, range)));
        }
        Cursor cursor = readableDatabase.rawQuery(str, args.toArray(new String[0]));
        if (cursor.moveToFirst()) {
            try {
                while (!cursor.isAfterLast()) {
                    String string = cursor.getString(5);
                    Intrinsics.checkNotNullExpressionValue(string, "cursor.getString(5)");
                    // Columns 1 to 4 are the summed total, won, lost and tied counts; column 5 is
                    // the partner's name.
                    arrayList.add(new RoundStats(string, cursor.getLong(1), cursor.getLong(2), cursor.getLong(3), cursor.getLong(4)));
                    cursor.moveToNext();
                }
            } finally {
                cursor.close();
            }
            return arrayList;
        }
        // No row means no active partner with a finished game, so the list comes back empty.
        cursor.close();
        return arrayList;
    }

    /**
     * Immutable result of getPlayerStats: total rounds, plus taking counts and point sums split by
     * game.annonces 0 (without fields) and 1 (with fields). Constructor arguments follow the
     * query's column order, not the field order. takingCount is derived: 3 takes without and 2
     * with declarations give 5.
     */
    public static final class TakerStats {
        private final int roundCount;
        private final int takingCount;
        private final int withDeclarationsCount;
        private final int withDeclarationsSum;
        private final int withoutDeclarationsCount;
        private final int withoutDeclarationsSum;

        public TakerStats(int roundCount, int withoutDeclarationsCount, int withDeclarationsCount, int withoutDeclarationsSum, int withDeclarationsSum) {
            this.roundCount = roundCount;
            this.withoutDeclarationsCount = withoutDeclarationsCount;
            this.withDeclarationsCount = withDeclarationsCount;
            this.withoutDeclarationsSum = withoutDeclarationsSum;
            this.withDeclarationsSum = withDeclarationsSum;
            this.takingCount = withoutDeclarationsCount + withDeclarationsCount;
        }

        public final int getRoundCount() {
            return this.roundCount;
        }

        public final int getTakingCount() {
            return this.takingCount;
        }

        public final int getWithDeclarationsCount() {
            return this.withDeclarationsCount;
        }

        public final int getWithDeclarationsSum() {
            return this.withDeclarationsSum;
        }

        public final int getWithoutDeclarationsCount() {
            return this.withoutDeclarationsCount;
        }

        public final int getWithoutDeclarationsSum() {
            return this.withoutDeclarationsSum;
        }
    }

    /**
     * Works over the player's player_round rows in games of the variant. Column 0 counts all rows.
     * Columns 1 and 2 count rows where the player was TAKER, with annonces 0 and 1. Columns 3 and
     * 4 sum the player's team round points on those taken rounds, choosing team0_points or
     * team1_points by the player's seat. Unfinished games are included.
     */
    @Override
    public TakerStats getPlayerStats(int playerId, Variant jallalorType, Pair<Long, Long> range) {
        Intrinsics.checkNotNullParameter(jallalorType, "jallalorType");
        SQLiteDatabase readableDatabase = getDatabaseHelper().getReadableDatabase();
        ContractRole contractRole = ContractRole.TAKER;
        String str = "SELECT COUNT(*) AS round_count,\n                               SUM(CASE WHEN \n                                    game.annonces = 0\n                                    AND player_round.taker = " + contractRole.getValue() + "\n                                   THEN 1\n                                   ELSE 0 \n                               END) AS without_declarations_round_taking_count,\n                               SUM(CASE WHEN \n                                    game.annonces = 1\n                                    AND player_round.taker = " + contractRole.getValue() + "\n                                   THEN 1 \n                                   ELSE 0 \n                               END) AS with_declarations_round_taking_count,\n                               SUM(CASE WHEN \n                                            (game.annonces = 0\n                                            AND player_round.taker = " + contractRole.getValue() + "\n                                            AND (game.team0_player0 = ? OR game.team0_player1= ?))\n                                        THEN round.team0_points\n                                        WHEN \n                                            (game.annonces = 0\n                                            AND player_round.taker = " + contractRole.getValue() + "\n                                            AND (team1_player0= ? OR team1_player1 = ?))\n                                        THEN round.team1_points\n                                        ELSE 0 \n                               END) AS without_declarations_total_sum,\n                               SUM(CASE WHEN \n                                            (game.annonces = 1\n                                            AND player_round.taker = " + contractRole.getValue() + "\n                                            AND (team0_player0= ? OR team0_player1 = ?))\n                                        THEN round.team0_points\n                                        WHEN \n                                            (game.annonces = 1\n                                            AND player_round.taker = " + contractRole.getValue() + "\n                                            AND (team1_player0= ? OR team1_player1 = ?))\n                                        THEN round.team1_points\n                                        ELSE 0 \n                               END) AS with_declarations_total_sum\n                        FROM player_round\n                        JOIN round ON round.id = player_round.round_id\n                        JOIN game ON round.game_id = game.id\n                        WHERE \n                            player_round.player_id = ?\n                            AND game.jallalor_type = " + jallalorType.getCode() + "\n                              " + createdIn(range);
        // Nine ids: eight for the seat checks in the two point sums (two per WHEN), then one for
        // player_id in WHERE; range values follow.
        String[] strArr = new String[9];
        for (int i = 0; i < 9; i++) {
            strArr[i] = String.valueOf(playerId);
        }
        Cursor cursor = readableDatabase.rawQuery(str, withRange(strArr, range));
        TakerStats takerStats;
        try {
            // Column order matches the TakerStats constructor parameters; a missing row gives all
            // zeros.
            takerStats = cursor.moveToFirst() ? new TakerStats(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4)) : new TakerStats(0, 0, 0, 0, 0);
        } finally {
            cursor.close();
        }
        return takerStats;
    }

    @Override
    public List<Player> getPlayersByNames(String[] playersToExclude) {
        Intrinsics.checkNotNullParameter(playersToExclude, "playersToExclude");
        // Active players other than the excluded names, newest first; the names are bound as
        // arguments.
        try {
            // Passing false sorts by creation date, descending. The active filter comes first so
            // each exclusion is ANDed onto it.
            Where<Player, Integer> where = getDao().queryBuilder().orderBy(Player.PLAYER_CREATION_DATE, false).where().eq(Player.PLAYER_ACTIVE, Player.Companion.getActiveStatus());
            // Each name adds AND player_name <> ?; an empty array leaves only the active filter.
            for (String name : playersToExclude) {
                where.and().ne(Player.PLAYER_NAME, new SelectArg(name));
            }
            return where.query();
        } catch (SQLException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Lists active players other than playerId, sorted by name, each with the number of games they
     * sat in. The LEFT JOIN keeps players without games, and counting only non-null game ids gives
     * them 0 instead of 1.
     */
    @Override
    public List<Player> getPlayersOfGame(int playerId) {
        ArrayList arrayList = new ArrayList();
        Cursor cursor = getDatabaseHelper().getReadableDatabase().rawQuery(" SELECT \n                         player_id,\n                         player_name,\n                         creation_date,\n                         active,\n                         SUM (CASE WHEN id IS NOT NULL THEN 1 ELSE 0 END )\n                         FROM player\n                         LEFT JOIN game ON player.player_id = game.team0_player0\n                         OR player.player_id = game.team0_player1\n                         OR player.player_id = game.team1_player0 \n                         OR player.player_id = game.team1_player1\n                         WHERE active = ? \n                               AND player.player_id != ?\n                         GROUP BY player_id,player_name\n                         ORDER BY player_name", new String[]{String.valueOf(Player.Companion.getActiveStatus()), String.valueOf(playerId)});
        // On an empty result isAfterLast is already true, so the loop is skipped and an empty list
        // is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // creation_date is read as a string and parsed as epoch milliseconds, so a non-numeric
            // value throws NumberFormatException. The game count goes in as the last constructor
            // argument.
            arrayList.add(new Player(Integer.valueOf(cursor.getInt(0)), cursor.getString(1), new Date(Long.parseLong(cursor.getString(2))), Integer.valueOf(cursor.getInt(3)), Integer.valueOf(cursor.getInt(4))));
            cursor.moveToNext();
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Combines score-based game results, the overall game count and round results for one player
     * and variant.
     */
    @Override
    public PlayerStats getPlayerScoreStats(int playerId, Variant jallalorType, Pair<Long, Long> range) {
        Intrinsics.checkNotNullParameter(jallalorType, "jallalorType");
        // Mask 8 leaves the game id at its default value
        Integer[] roundResults = PlayerDao2.PlayerDaoDefaultsKt.getPlayerRoundStatCountWithDefaults(this, playerId, false, jallalorType, null, range, 8, null);
        // The arguments run: won, lost and tied finished games; then all games of the variant,
        // unfinished ones included; then rounds won, lost and tied from roundResults.
        return new PlayerStats(countAboveScore(playerId, jallalorType, range), countBelowScore(playerId, jallalorType, range), countEqualScore(playerId, jallalorType, range), getGameCountForPlayer(playerId, jallalorType, range), roundResults[0], roundResults[1], roundResults[2]);
    }

    /**
     * Rounds where the player was taker or taker's partner, as (successful, total).
     */
    @Override
    public Pair<Integer, Integer> getTeamTakeCounts(int playerId, Variant jallalorType, Pair<Long, Long> range) {
        Intrinsics.checkNotNullParameter(jallalorType, "jallalorType");
        return getRoundCounts(playerId, false, jallalorType, range);
    }

    /**
     * Returns [won, lost, tied] over the player's player_round rows joined to their round and
     * game, for the variant. It can be limited to one game and to rounds the player took. Won and
     * lost compare the player's team total with the other team's, while tied counts any round with
     * equal totals. playerId and gameId are written into the SQL as text, so only the range values
     * are bound; with no range the argument array is empty.
     */
    @Override
    public Integer[] getPlayerRoundStatCount(Number playerId, boolean isTakerOrTakerTeam, Variant jallalorType, Number gameId, Pair<Long, Long> range) {
        Intrinsics.checkNotNullParameter(jallalorType, "jallalorType");
        Cursor cursor = getDatabaseHelper().getReadableDatabase().rawQuery(" SELECT\n                        SUM(CASE\n                                WHEN  ( (game.team0_player0 = " + playerId + " \n                                        OR\n                                        game.team0_player1 = " + playerId + ") \n                                        AND round.team0_total > round.team1_total\n                                      ) OR\n                                      ( (game.team1_player0 = " + playerId + " \n                                        OR\n                                        game.team1_player1 = " + playerId + ")\n                                        AND round.team1_total > round.team0_total\n                                      ) THEN 1\n                                ELSE 0\n                            END) as won,\n                        SUM(CASE\n                                WHEN  ( (game.team0_player0 = " + playerId + " \n                                        OR\n                                        game.team0_player1 = " + playerId + ")\n                                        AND round.team0_total < round.team1_total\n                                      ) OR\n                                      ( (game.team1_player0 = " + playerId + " \n                                        OR\n                                        game.team1_player1 = " + playerId + ")\n                                        AND round.team1_total < round.team0_total\n                                      ) THEN 1 \n                                ELSE 0\n                            END) as lost,\n                            SUM(CASE\n                                WHEN round.team0_total = round.team1_total THEN 1 \n                                ELSE 0\n                            END) as tie\n                    FROM game\n                    JOIN round ON game.id = round.game_id \n                    JOIN player_round ON round.id  = player_round.round_id \n                    WHERE\n                         game.jallalor_type = " + jallalorType.getCode() + "\n                         AND player_round.player_id = " + playerId + " \n                         " + (gameId != null ? " AND game.id = " + gameId : "") + "\n                         " + (isTakerOrTakerTeam ? " AND player_round.taker = " + ContractRole.TAKER.getValue() : "") + "\n                         " + createdIn(range), withRange(new String[0], range));
        Integer[] numArr;
        try {
            numArr = cursor.moveToFirst() ? new Integer[]{Integer.valueOf(cursor.getInt(0)), Integer.valueOf(cursor.getInt(1)), Integer.valueOf(cursor.getInt(2))} : new Integer[]{0, 0, 0};
        } finally {
            cursor.close();
        }
        return numArr;
    }

    /**
     * Rounds where the player alone was TAKER, as (successful, total).
     */
    @Override
    public Pair<Integer, Integer> getOwnTakeCounts(int playerId, Variant jallalorType, Pair<Long, Long> range) {
        Intrinsics.checkNotNullParameter(jallalorType, "jallalorType");
        return getRoundCounts(playerId, true, jallalorType, range);
    }

    /**
     * Counts games with the player in any seat, finished or not; a null variant counts every
     * variant. Binds four ids, then the range if any.
     */
    @Override
    public int getGameCountForPlayer(int playerId, Variant variant, Pair<Long, Long> range) {
        SQLiteDatabase readableDatabase = getDatabaseHelper().getReadableDatabase();
        String str = " SELECT COUNT(*) AS count\n                         FROM  game \n                         WHERE (team0_player0 = ? \n                               OR team0_player1 = ? \n                               OR team1_player0 = ? \n                               OR team1_player1 = ?)\n                               " + (variant != null ? "AND game.jallalor_type=" + variant.getCode() : "") + createdIn(range);
        String[] strArr = new String[4];
        for (int i = 0; i < 4; i++) {
            strArr[i] = String.valueOf(playerId);
        }
        Cursor cursor = readableDatabase.rawQuery(str, withRange(strArr, range));
        int value;
        try {
            value = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
        return value;
    }

    /**
     * Counts the rounds of every game the player sat in, with no variant, range or finished
     * filter. The comma join is limited by game.id = round.game_id.
     */
    @Override
    public int getRoundCount(int playerId) {
        SQLiteDatabase readableDatabase = getDatabaseHelper().getReadableDatabase();
        String[] strArr = new String[4];
        for (int i = 0; i < 4; i++) {
            strArr[i] = String.valueOf(playerId);
        }
        Cursor cursor = readableDatabase.rawQuery(" SELECT COUNT(*) AS count\n                         FROM game,round\n                         WHERE (team0_player0 = ? \n                                OR team0_player1 = ? \n                                OR team1_player0 = ? \n                                OR team1_player1 = ?)\n                                AND game.id = round.game_id", strArr);
        int value;
        try {
            value = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
        return value;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast does nothing and the original throwable is thrown.
        // The RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    static {
        // Creates a Companion and discards it. Companion has no fields or methods besides its
        // constructors, so this has no further effect.
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Public constructor that ignores its marker and delegates to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
