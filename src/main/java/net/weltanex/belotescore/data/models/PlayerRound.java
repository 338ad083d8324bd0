package net.weltanex.belotescore.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import app.annotations.FieldKey;
import app.annotations.MethodKey;
import app.annotations.RegisteredType;

/**
 * ORMLite maps this class to the player_round table: one row per player of a round, with the
 * player's ContractRole value in that round. The keys written to a room are the field names of
 * FSPlayerRound.
 */
@DatabaseTable(tableName = "player_round")
@RegisteredType
public final class PlayerRound extends game.PlayerRound<Player, Round> {

    public static final String PLAYER_ROUND_ID = "id";
    public static final String PLAYER_ROUND_PLAYER_ID = "player_id";
    public static final String PLAYER_ROUND_ROUND_ID = "round_id";
    public static final String PLAYER_ROUND_GAME_ID = "game_id";
    public static final String PLAYER_ROUND_TAKER = "taker";
    // Fields
    @DatabaseField(columnName = PLAYER_ROUND_ID, generatedId = true)
    @FieldKey
    private int id;
    /**
     * foreignAutoRefresh loads the full Player when the row is read; the column holds its id only.
     */
    @DatabaseField(columnName = PLAYER_ROUND_PLAYER_ID, foreign = true, foreignAutoRefresh = true)
    private Player player;
    /**
     * The round and the game are stored as ids only and are not FieldKeys, so writing a round to a
     * room does not recurse into them.
     */
    @DatabaseField(columnName = PLAYER_ROUND_ROUND_ID, foreign = true)
    private Round round;
    @DatabaseField(columnName = PLAYER_ROUND_GAME_ID, foreign = true)
    private Game game;
    @DatabaseField(columnName = PLAYER_ROUND_TAKER)
    @FieldKey
    private Integer taker;

    /* Constructors */

    public PlayerRound() {
    }

    /* Interface implementations */

    @Override
    public int getId() {
        return id;
    }

    /**
     * Written to a room under the key playerId, which FSPlayerRound reads back.
     */
    @MethodKey(key = "playerId")
    @Override
    public Integer getPlayerId() {
        return player == null ? null : player.getPlayerId();
    }

    /**
     * Points the row at a new Player holding only this id; the other fields of that player are not
     * loaded, and a Player set before is left unchanged.
     */
    @Override
    public void setPlayerId(Integer playerId) {
        Player newPlayer = new Player();
        newPlayer.setPlayerId(playerId);
        this.player = newPlayer;
    }

    @Override
    public Integer getTaker() {
        return taker;
    }

    @Override
    public void setTaker(Integer taker) {
        this.taker = taker;
    }

    /* Getters and setters */

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public Round getRound() {
        return round;
    }

    public void setRound(Round round) {
        this.round = round;
    }

    public Game getGame() {
        return game;
    }

    public void setGame(Game game) {
        this.game = game;
    }
}
