/*
 * Persists a player as a row of the player table: a generated id, a name that must be unique
 * across rows, a creation time, and an integer active status. Extending Player2 lets a Player fill
 * Game's seat and dealer fields. PlayerCompanion supplies the status codes, a whitespace
 * normalizer for names, and a factory that stamps new players as active with the current time in
 * milliseconds. gameCount lives only in memory.
 */
package net.weltanex.belotescore.data.models;

import app.annotations.FieldKey;
import app.annotations.RegisteredType;
import jallalor.game.Player2;
import jallalor.model.Identifiable;
import kotlin.text.Regex;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "player")
@RegisteredType
public final class Player extends Player2 implements Identifiable<Integer> {

    public static final String PLAYER_ID = "player_id";
    public static final String PLAYER_NAME = "player_name";
    public static final String PLAYER_CREATION_DATE = "creation_date";
    public static final String PLAYER_ACTIVE = "active";
    /**
     * The active column holds 0 for an active player and 1 for an inactive one. Companion exposes
     * both values.
     */
    private static final transient int ACTIVE = 0;
    private static final transient int INACTIVE = 1;
    public static final PlayerCompanion Companion = new PlayerCompanion();
    // Fields
    @DatabaseField(columnName = PLAYER_ID, generatedId = true)
    @FieldKey
    private Integer playerId;
    /**
     * unique = true makes the database reject a second row with the same stored name. Names that
     * differ only in spacing therefore count as different unless normalizeName is applied before
     * saving.
     */
    @DatabaseField(columnName = PLAYER_NAME, index = true, indexName = "player_player_name", unique = true)
    @FieldKey
    private String playerName;
    @DatabaseField(columnName = PLAYER_CREATION_DATE)
    @FieldKey
    private long creationDate;
    @DatabaseField(columnName = PLAYER_ACTIVE)
    @FieldKey
    private Integer active;
    private int gameCount;

    /* Constructors */

    public Player() {}

    /**
     * creationDate must not be null, since getTime() is called on it. A null gameCount becomes 0.
     */
    public Player(Integer playerId, String playerName, Date creationDate, Integer active, Integer gameCount) {
        setPlayerId(playerId);
        setPlayerName(playerName);
        setCreationDate(creationDate.getTime());
        setActive(active);
        this.gameCount = (gameCount == null) ? 0 : gameCount;
    }

    /* Interface implementations */

    @Override
    public Integer getId() {
        // Returns the generated playerId, which is null until the row is inserted.
        return getPlayerId();
    }

    @Override
    public Integer getPlayerId() {
        return playerId;
    }

    @Override
    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    @Override
    public String getPlayerName() {
        return playerName;
    }

    @Override
    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    @Override
    public long getCreationDate() {
        return creationDate;
    }

    @Override
    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    @Override
    public Integer getActive() {
        return active;
    }

    @Override
    public void setActive(Integer active) {
        this.active = active;
    }

    /* Getters and setters */

    public int getGameCount() {
        return gameCount;
    }

    public void setGameCount(int gameCount) {
        this.gameCount = gameCount;
    }

    public static final class PlayerCompanion {
        private PlayerCompanion() {
        }

        public int getActiveStatus() {
            return ACTIVE;
        }

        public int getInactiveStatus() {
            return INACTIVE;
        }

        // Collapses runs of whitespace into single spaces and trims both ends.
        public String normalizeName(String name) {
            String empty = "";
            if (name == null) {
                return empty;
            }
            // For example, "  Ann \t Lee " becomes " Ann Lee " after the replace and "Ann Lee"
            // after trim.
            String collapsed = new Regex("\\s+").replace(name, " ");
            return collapsed != null ? collapsed.trim() : empty;
        }

        public Player createPlayer(String playerName) {
            Player player = new Player();
            // A new player starts active (0) with the current time. The name is stored exactly as
            // passed, without normalizeName.
            player.setActive(getActiveStatus());
            player.setCreationDate(new Date().getTime());
            player.setPlayerName(playerName);
            return player;
        }
    }
}
