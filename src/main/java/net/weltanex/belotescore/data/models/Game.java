/*
 * Persists one scored match as a row of the ORMLite game table: the four seated players, team
 * names, running team scores, current dealer, end condition, and the rule settings, with the
 * match's rounds attached as an eager foreign collection. Each column name is declared once as a
 * constant and reused in the matching field annotation. Settings fields start from in-class
 * defaults, which rows loaded from the database overwrite. Accessors work directly on the fields.
 * The Player2 overloads of the seat and dealer setters cast to Player and delegate, so only Player
 * objects end up stored in those fields.
 */
package net.weltanex.belotescore.data.models;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;
import java.util.List;

import app.annotations.FieldKey;
import app.annotations.RegisteredType;
import kotlin.collections.CollectionsKt;
import jallalor.game.AbstractGame;
import jallalor.game.Player2;
import jallalor.model.Identifiable;
import app.game.EndCondition;
import app.game.Variant;

@DatabaseTable(tableName = "game")
@RegisteredType
public final class Game extends AbstractGame implements Identifiable<Integer> {

    public static final String GAME_ID = "id";
    public static final String GAME_REMOTE_ROOM_ID = "remote_room_id";
    public static final String GAME_MODIFICATION_DATE = "modification_date";
    public static final String GAME_JALLALOR_TYPE = "jallalor_type";
    public static final String GAME_CREATION_DATE = "created";
    public static final String GAME_FINISHED = "finished";
    public static final String GAME_END_TYPE = "end_type";
    public static final String GAME_END_VALUE = "end_value";
    public static final String GAME_DEALING_DIRECTION = "dealing_direction";
    public static final String GAME_TEAM0_PLAYER0 = "team0_player0";
    public static final String GAME_TEAM0_PLAYER1 = "team0_player1";
    public static final String GAME_TEAM1_PLAYER0 = "team1_player0";
    public static final String GAME_TEAM1_PLAYER1 = "team1_player1";
    public static final String GAME_TEAM0_NAME = "team0_name";
    public static final String GAME_TEAM1_NAME = "team1_name";
    public static final String GAME_CURRENT_DEALER = "current_dealer";
    public static final String GAME_TEAM0_SCORE = "team0_score";
    public static final String GAME_TEAM1_SCORE = "team1_score";
    public static final String GAME_ANNONCES = "annonces";
    public static final String GAME_ROUNDS = "game_rounds";
    public static final String GAME_SETTINGS_COINCHE_ITEMS_TO_MULTIPLY = "setting_coinche_items_to_multiply";
    public static final String GAME_SETTINGS_DECLARATIONS_CANNOT_BE_LOST = "declarations_cannot_be_lost";
    public static final String GAME_SETTINGS_ROUND_RULE = "setting_round";
    public static final String GAME_SETTINGS_SCORE_ITEMS = "setting_coinche_score_items";
    public static final String GAME_SETTINGS_SUCCESSFUL_CONTRACT_CONDITIONS = "setting_successful_contract_conditions";
    public static final String GAME_SETTINGS_SUCCESSFUL_CONTRACT_ITEMS = "setting_successful_contract_items";
    public static final String GAME_SETTINGS_LOSE_DECLARATIONS_IF_CAPOT = "lost_declarations_if_capot";
    /**
     * Created once here. Its private constructor stops classes outside Game from making more
     * instances.
     */
    public static final GameCompanion Companion = new GameCompanion();
    // Fields
    @DatabaseField(columnName = GAME_ID, generatedId = true)
    @FieldKey
    private Long gameId;
    /**
     * Plain string column with no default, so it stays null until setRemoteRoomId is called or a
     * loaded row supplies it.
     */
    @FieldKey
    @DatabaseField(columnName = GAME_REMOTE_ROOM_ID)
    private String remoteRoomId;
    /**
     * creationDate is a raw long and modificationDate a Date. Each has its own named index, so
     * queries can filter or order by either date without scanning the table.
     */
    @FieldKey
    @DatabaseField(columnName = GAME_CREATION_DATE, index = true, indexName = "game_created")
    private long creationDate;
    @FieldKey
    @DatabaseField(columnName = GAME_MODIFICATION_DATE, index = true, indexName = "game_modification_date")
    private Date modificationDate;
    /**
     * Kept as an int rather than a boolean; this class reads and writes it only through
     * getFinished and setFinished.
     */
    @FieldKey
    @DatabaseField(columnName = GAME_FINISHED)
    private int finished;
    /**
     * The variant and the end condition are stored by their integer codes, not as enum values. A
     * new Game holds the CLASSIC and POINTS codes until a setter or a loaded row replaces them.
     */
    @FieldKey
    @DatabaseField(columnName = GAME_JALLALOR_TYPE)
    private int jallalorType = Variant.CLASSIC.getCode();
    @FieldKey
    @DatabaseField(columnName = GAME_END_TYPE)
    private int endType = EndCondition.POINTS.getCode();
    @FieldKey
    @DatabaseField(columnName = GAME_END_VALUE)
    private int endValue;
    @FieldKey
    @DatabaseField(columnName = GAME_DEALING_DIRECTION)
    private int dealingDirection;
    /**
     * foreignAutoRefresh makes ORMLite load the full player row for each seat and for the dealer
     * when a game is read, instead of a Player holding only its id. The column itself holds the
     * player's id.
     */
    @FieldKey
    @DatabaseField(columnName = GAME_TEAM0_PLAYER0, foreign = true, foreignAutoRefresh = true)
    private Player team0Player0;
    @FieldKey
    @DatabaseField(columnName = GAME_TEAM0_PLAYER1, foreign = true, foreignAutoRefresh = true)
    private Player team0Player1;
    @FieldKey
    @DatabaseField(columnName = GAME_TEAM1_PLAYER0, foreign = true, foreignAutoRefresh = true)
    private Player team1Player0;
    @FieldKey
    @DatabaseField(columnName = GAME_TEAM1_PLAYER1, foreign = true, foreignAutoRefresh = true)
    private Player team1Player1;
    /**
     * Team names are free strings next to the player references; nothing in this class builds them
     * from the players' names.
     */
    @FieldKey
    @DatabaseField(columnName = GAME_TEAM0_NAME)
    private String team0Name;
    @FieldKey
    @DatabaseField(columnName = GAME_TEAM1_NAME)
    private String team1Name;
    @FieldKey
    @DatabaseField(columnName = GAME_CURRENT_DEALER, foreign = true, foreignAutoRefresh = true)
    private Player currentDealer;
    /**
     * Running totals stored directly. Nothing in this class sums them from the rounds, so they
     * change only through setScoreTeam0 and setScoreTeam1.
     */
    @FieldKey
    @DatabaseField(columnName = GAME_TEAM0_SCORE)
    private int scoreTeam0;
    @FieldKey
    @DatabaseField(columnName = GAME_TEAM1_SCORE)
    private int scoreTeam1;
    @FieldKey
    @DatabaseField(columnName = GAME_ANNONCES)
    private int annonces;
    /**
     * eager = true makes ORMLite fetch every round when the game is queried, so iterating the
     * collection needs no further query. The key roundList names this field after the getRoundList
     * accessor rather than after the field itself.
     */
    @FieldKey(key = "roundList")
    @ForeignCollectionField(columnName = GAME_ROUNDS, eager = true)
    private ForeignCollection<Round> rounds;
    // Game settings
    @FieldKey
    @DatabaseField(columnName = GAME_SETTINGS_COINCHE_ITEMS_TO_MULTIPLY)
    private int coincheItemsToMultiply;
    @FieldKey
    @DatabaseField(columnName = GAME_SETTINGS_DECLARATIONS_CANNOT_BE_LOST)
    private boolean declarationsCannotBeLost;
    /**
     * Defaults for a newly constructed Game. When ORMLite loads a row it builds the object with
     * the no-argument constructor, so these defaults are applied first and then overwritten by the
     * stored column values. declarationsCannotBeLost above starts false, and
     * loseDeclarationsIfCapot below starts true.
     */
    @FieldKey
    @DatabaseField(columnName = GAME_SETTINGS_ROUND_RULE)
    private int roundRule = -1;
    @FieldKey
    @DatabaseField(columnName = GAME_SETTINGS_SUCCESSFUL_CONTRACT_CONDITIONS)
    private int successFullContractConditions = 3;
    @FieldKey
    @DatabaseField(columnName = GAME_SETTINGS_SUCCESSFUL_CONTRACT_ITEMS)
    private int successFullContractItems = 7;
    @FieldKey
    @DatabaseField(columnName = GAME_SETTINGS_SCORE_ITEMS)
    private int scoreItems = 15;
    @FieldKey
    @DatabaseField(columnName = GAME_SETTINGS_LOSE_DECLARATIONS_IF_CAPOT)
    private boolean loseDeclarationsIfCapot = true;


    /* Constructors */

    public Game() {
    }

    /**
     * Sets only the id; every other field keeps its default, and rounds stays null.
     */
    public Game(Long gameId) {
        setGameId(gameId);
    }

    /* Interface implementations */

    @Override
    public Integer getId() {
        // gameId is generated by the database on insert, so it is null for a game that has never
        // been created, and getId then returns null as well.
        Long id = getGameId();
        if (id != null) {
            // Unboxes the Long and narrows it to int, keeping the low 32 bits. An id of 42 gives
            // 42, while an id above Integer.MAX_VALUE wraps to a different, possibly negative,
            // int.
            return (int) (long) id;
        }
        return null;
    }

    @Override
    public Long getGameId() {
        return gameId;
    }

    @Override
    public void setGameId(Long id) {
        this.gameId = id;
    }

    @Override
    public String getRemoteRoomId() {
        return remoteRoomId;
    }

    @Override
    public void setRemoteRoomId(String remoteRoomId) {
        this.remoteRoomId = remoteRoomId;
    }

    @Override
    public Date getModificationDate() {
        return modificationDate;
    }

    @Override
    public void setModificationDate(Date modificationDate) {
        this.modificationDate = modificationDate;
    }

    @Override
    public int getFinished() {
        return finished;
    }

    @Override
    public void setFinished(int finished) {
        this.finished = finished;
    }

    @Override
    public int getJallalorType() {
        return jallalorType;
    }

    @Override
    public void setJallalorType(int jallalorType) {
        this.jallalorType = jallalorType;
    }

    @Override
    public int getEndType() {
        return endType;
    }

    @Override
    public void setEndType(int endType) {
        this.endType = endType;
    }

    @Override
    public int getEndValue() {
        return endValue;
    }

    @Override
    public void setEndValue(int endValue) {
        this.endValue = endValue;
    }

    @Override
    public int getDealingDirection() {
        return dealingDirection;
    }

    @Override
    public long getCreationDate() {
        return creationDate;
    }

    /**
     * Stores the value as given; no unit or range check is made here.
     */
    @Override
    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    @Override
    public void setDealingDirection(int dealingDirection) {
        this.dealingDirection = dealingDirection;
    }

    @Override
    public Player getTeam0Player0() {
        return team0Player0;
    }

    public void setTeam0Player0(Player team0Player0) {
        this.team0Player0 = team0Player0;
    }

    /**
     * This casts to Player, so any other Player2 subtype throws ClassCastException. A null
     * argument passes through and clears the seat.
     */
    @Override
    public void setTeam0Player0(Player2 player) {
        this.setTeam0Player0((Player) player);
    }

    @Override
    public Player getTeam0Player1() {
        return team0Player1;
    }

    public void setTeam0Player1(Player team0Player1) {
        this.team0Player1 = team0Player1;
    }

    @Override
    public void setTeam0Player1(Player2 player) {
        // Same cast-and-delegate as setTeam0Player0(Player2). A non-Player argument throws before
        // the field changes, so the previous occupant of the seat stays in place.
        this.setTeam0Player1((Player) player);
    }

    @Override
    public Player getTeam1Player0() {
        return team1Player0;
    }

    public void setTeam1Player0(Player team1Player0) {
        this.team1Player0 = team1Player0;
    }

    @Override
    public void setTeam1Player0(Player2 player) {
        // Same cast as the other Player2 seat setters. A failed cast leaves team1Player0
        // unchanged.
        this.setTeam1Player0((Player) player);
    }

    @Override
    public Player getTeam1Player1() {
        return team1Player1;
    }

    public void setTeam1Player1(Player team1Player1) {
        this.team1Player1 = team1Player1;
    }

    @Override
    public void setTeam1Player1(Player2 player) {
        // Same cast as the other Player2 seat setters. A failed cast leaves team1Player1
        // unchanged.
        this.setTeam1Player1((Player) player);
    }

    @Override
    public String getTeam0Name() {
        return team0Name;
    }

    @Override
    public void setTeam0Name(String team0Name) {
        this.team0Name = team0Name;
    }

    @Override
    public String getTeam1Name() {
        return team1Name;
    }

    @Override
    public void setTeam1Name(String team1Name) {
        this.team1Name = team1Name;
    }

    @Override
    public Player getCurrentDealer() {
        return currentDealer;
    }

    public void setCurrentDealer(Player currentDealer) {
        this.currentDealer = currentDealer;
    }

    @Override
    public void setCurrentDealer(Player2 player) {
        // The dealer goes through the same Player cast as the seats. Nothing here checks that the
        // dealer is one of the four seated players.
        this.setCurrentDealer((Player) player);
    }

    @Override
    public int getScoreTeam0() {
        return scoreTeam0;
    }

    @Override
    public void setScoreTeam0(int scoreTeam0) {
        // Replaces the total outright; the rounds are neither read nor updated.
        this.scoreTeam0 = scoreTeam0;
    }

    @Override
    public int getScoreTeam1() {
        return scoreTeam1;
    }

    @Override
    public void setScoreTeam1(int scoreTeam1) {
        this.scoreTeam1 = scoreTeam1;
    }

    @Override
    public void setRoundList(List roundList) {
    }

    @Override
    public List<Round> getRoundList() {
        // rounds is null on a Game made by either constructor until setRounds is called or ORMLite
        // fills it. In that case null is returned, not an empty list.
        if (rounds == null) {
            return null;
        }
        // CollectionsKt.toList builds a separate List from the collection's current items. Adding
        // to or removing from the result does not touch the stored rounds, and an empty collection
        // gives an empty list.
        return CollectionsKt.toList(rounds);
    }

    /**
     * This returns the ORMLite collection itself, whereas getRoundList passes it through
     * CollectionsKt.toList first.
     */
    public ForeignCollection<Round> getRounds() {
        return this.rounds;
    }

    public void setRounds(ForeignCollection<Round> rounds) {
        // Replaces the field reference only. No Round rows are inserted or deleted by this call.
        this.rounds = rounds;
    }

    @Override
    public int getAnnonces() {
        return annonces;
    }

    @Override
    public void setAnnonces(int annonces) {
        this.annonces = annonces;
    }

    @Override
    public int getCoincheItemsToMultiply() {
        return coincheItemsToMultiply;
    }

    @Override
    public void setCoincheItemsToMultiply(int coincheItemsToMultiply) {
        this.coincheItemsToMultiply = coincheItemsToMultiply;
    }

    @Override
    public boolean getDeclarationsCannotBeLost() {
        return declarationsCannotBeLost;
    }

    @Override
    public void setDeclarationsCannotBeLost(boolean declarationsCannotBeLost) {
        this.declarationsCannotBeLost = declarationsCannotBeLost;
    }

    @Override
    public int getRoundRule() {
        return roundRule;
    }

    @Override
    public void setRoundRule(int roundRule) {
        this.roundRule = roundRule;
    }

    @Override
    public int getSuccessFullContractConditions() {
        return successFullContractConditions;
    }

    @Override
    public void setSuccessFullContractConditions(int successFullContractConditions) {
        this.successFullContractConditions = successFullContractConditions;
    }

    @Override
    public int getSuccessFullContractItems() {
        return successFullContractItems;
    }

    @Override
    public void setSuccessFullContractItems(int successFullContractItems) {
        this.successFullContractItems = successFullContractItems;
    }

    @Override
    public int getScoreItems() {
        return scoreItems;
    }

    @Override
    public void setScoreItems(int scoreItems) {
        this.scoreItems = scoreItems;
    }

    @Override
    public boolean getLoseDeclarationsIfCapot() {
        return loseDeclarationsIfCapot;
    }

    @Override
    public void setLoseDeclarationsIfCapot(boolean loseDeclarationsIfCapot) {
        this.loseDeclarationsIfCapot = loseDeclarationsIfCapot;
    }

    /**
     * Has no members; it serves only as the type of Companion.
     */
    public static final class GameCompanion {
        private GameCompanion() {
        }
    }
}
