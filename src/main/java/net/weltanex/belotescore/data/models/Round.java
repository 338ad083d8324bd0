package net.weltanex.belotescore.data.models;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

import app.annotations.FieldKey;
import app.annotations.RegisteredType;
import jallalor.game.GameRound;
import kotlin.collections.CollectionsKt;

/**
 * ORMLite maps this class to the round table. The keys of the FieldKey fields are the field names
 * of FSRound, which reads the same round back from a room.
 */
@DatabaseTable(tableName = "round")
@RegisteredType
public final class Round extends GameRound {

    /**
     * These strings are the real column names in the round table, as the upgrade steps and the
     * statistics queries name them.
     */
    public static final String ROUND_ID = "id";
    public static final String ROUND_NUMBER = "number";
    public static final String ROUND_GAME_ID = "game_id";
    public static final String ROUND_TAKER_TEAM = "preneur";
    public static final String ROUND_TAKER_PLAYER = "preneur_player";
    public static final String ROUND_JALLALOR = "jallalor";
    public static final String ROUND_ANNONCES = "annonces";
    public static final String ROUND_CAPOT = "capot";
    public static final String ROUND_LITIGE = "litige";
    public static final String ROUND_TEAM0_POINTS = "team0_points";
    public static final String ROUND_TEAM1_POINTS = "team1_points";
    public static final String ROUND_TEAM0_TOTAL = "team0_total";
    public static final String ROUND_TEAM1_TOTAL = "team1_total";
    public static final String ROUND_DEALER = "dealer";
    public static final String ROUND_SUIT = "suit";
    public static final String ROUND_COINCHE = "coinche";
    public static final String ROUND_CONTRACT = "contract";
    // Fields
    @DatabaseField(columnName = ROUND_ID, generatedId = true)
    @FieldKey
    private int id;
    @DatabaseField(columnName = ROUND_NUMBER)
    @FieldKey
    private long number;
    /**
     * The column holds only the game's id. It is not a FieldKey: the game already holds its rounds
     * when it is written to a room. The index name is the one the upgrade to version 4 drops.
     */
    @DatabaseField(columnName = ROUND_GAME_ID, foreign = true, index = true, indexName = "round_game_id")
    private Game game;
    @DatabaseField(columnName = ROUND_TAKER_TEAM)
    @FieldKey
    private int takerTeam;
    @DatabaseField(columnName = ROUND_TAKER_PLAYER)
    @FieldKey
    private int takerPlayerPosition;
    @DatabaseField(columnName = ROUND_JALLALOR)
    @FieldKey
    private int jallalor;
    @DatabaseField(columnName = ROUND_ANNONCES)
    @FieldKey
    private String annonces;
    @DatabaseField(columnName = ROUND_CAPOT)
    @FieldKey
    private int capot;
    @DatabaseField(columnName = ROUND_LITIGE)
    @FieldKey
    private int litige;
    @DatabaseField(columnName = ROUND_TEAM0_POINTS)
    @FieldKey
    private int team0Points;
    @DatabaseField(columnName = ROUND_TEAM1_POINTS)
    @FieldKey
    private int team1Points;
    @DatabaseField(columnName = ROUND_TEAM0_TOTAL)
    @FieldKey
    private int team0total;
    @DatabaseField(columnName = ROUND_TEAM1_TOTAL)
    @FieldKey
    private int team1total;
    @DatabaseField(columnName = ROUND_DEALER)
    @FieldKey
    private int dealer;
    /**
     * suit, coinche and contract may be null: rounds stored before these columns existed have none.
     */
    @DatabaseField(columnName = ROUND_SUIT)
    @FieldKey
    private Integer suit;
    @DatabaseField(columnName = ROUND_COINCHE)
    @FieldKey
    private Integer coinche;
    @DatabaseField(columnName = ROUND_CONTRACT)
    @FieldKey
    private String contract;
    /**
     * The player rows of this round. maxEagerLevel 2 keeps them eager when the round itself is
     * loaded as part of its game's eager round collection.
     */
    @FieldKey(key = "roundPlayerList")
    @ForeignCollectionField(eager = true, maxEagerLevel = 2)
    private ForeignCollection<PlayerRound> playerRounds;

    /* Constructors */

    public Round() {
    }

    /* Interface implementations */

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public long getNumber() {
        return number;
    }

    @Override
    public void setNumber(long number) {
        this.number = number;
    }

    @Override
    public int getTakerTeam() {
        return takerTeam;
    }

    @Override
    public void setTakerTeam(int takerTeam) {
        this.takerTeam = takerTeam;
    }

    @Override
    public int getTakerPlayerPosition() {
        return takerPlayerPosition;
    }

    @Override
    public void setTakerPlayerPosition(int takerPlayerPosition) {
        this.takerPlayerPosition = takerPlayerPosition;
    }

    @Override
    public int getJallalor() {
        return jallalor;
    }

    @Override
    public void setJallalor(int jallalor) {
        this.jallalor = jallalor;
    }

    @Override
    public String getAnnonces() {
        return annonces;
    }

    @Override
    public void setAnnonces(String annonces) {
        this.annonces = annonces;
    }

    @Override
    public int getCapot() {
        return capot;
    }

    @Override
    public void setCapot(int capot) {
        this.capot = capot;
    }

    @Override
    public int getLitige() {
        return litige;
    }

    @Override
    public void setLitige(int litige) {
        this.litige = litige;
    }

    @Override
    public int getTeam0Points() {
        return team0Points;
    }

    @Override
    public void setTeam0Points(int team0Points) {
        this.team0Points = team0Points;
    }

    @Override
    public int getTeam1Points() {
        return team1Points;
    }

    @Override
    public void setTeam1Points(int team1Points) {
        this.team1Points = team1Points;
    }

    @Override
    public int getTeam0total() {
        return team0total;
    }

    @Override
    public void setTeam0total(int team0Total) {
        this.team0total = team0Total;
    }

    @Override
    public int getTeam1total() {
        return team1total;
    }

    @Override
    public void setTeam1total(int team1Total) {
        this.team1total = team1Total;
    }

    @Override
    public int getDealer() {
        return dealer;
    }

    @Override
    public void setDealer(int dealer) {
        this.dealer = dealer;
    }

    @Override
    public Integer getSuit() {
        return suit;
    }

    @Override
    public void setSuit(Integer suit) {
        this.suit = suit;
    }

    @Override
    public Integer getCoinche() {
        return coinche;
    }

    @Override
    public void setCoinche(Integer coinche) {
        this.coinche = coinche;
    }

    @Override
    public String getContract() {
        return contract;
    }

    @Override
    public void setContract(String contract) {
        this.contract = contract;
    }

    /**
     * playerRounds is null on a Round that ORMLite has not loaded. In that case this returns null,
     * not an empty list.
     */
    @Override
    public List<PlayerRound> getRoundPlayerList() {
        if (playerRounds == null) {
            return null;
        }
        return CollectionsKt.toList(playerRounds);
    }

    /* Getters and setters */

    public Game getGame() {
        return game;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public ForeignCollection<PlayerRound> getPlayerRounds() {
        return playerRounds;
    }

    public void setPlayerRounds(ForeignCollection<PlayerRound> playerRounds) {
        this.playerRounds = playerRounds;
    }
}
