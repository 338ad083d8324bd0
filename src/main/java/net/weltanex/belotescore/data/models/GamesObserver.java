/*
 * Maps one observer entry: a remote user id plus an optional link to a local Player, with the row
 * id generated by the database. Because the Player link is auto-refreshed, reading an observer
 * also loads that player's full row.
 */
package net.weltanex.belotescore.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import jallalor.model.Identifiable;

/**
 * ORMLite maps this class to the games_observer table.
 */
@DatabaseTable(tableName = "games_observer")
public final class GamesObserver implements Serializable, Identifiable<Long> {

    @DatabaseField(columnName = "id", generatedId = true)
    private Long gamesObserverId;
    @DatabaseField(columnName = "remote_user_id")
    private String remoteUserId;
    @DatabaseField(columnName = "with_player", foreign = true, foreignAutoRefresh = true)
    private Player withPlayer;

    static {
        new GamesObserverCompanion();
    }

    /* Interface */

    @Override
    public Long getId() {
        // Null until the row is inserted, because the database generates it.
        return gamesObserverId;
    }

    public String getRemoteUserId() {
        return remoteUserId;
    }

    /**
     * Writes remoteUserId, the remote_user_id column, which getRemoteUserId reads back.
     */
    public void setUserId(String remoteUserId) {
        this.remoteUserId = remoteUserId;
    }

    public Player getPlayer() {
        return withPlayer;
    }

    public void setPlayer(Player withPlayer) {
        this.withPlayer = withPlayer;
    }

    public static final class GamesObserverCompanion {

        private GamesObserverCompanion() {}

    }
}
