package jallalor.game;

import android.content.res.Resources;

import java.io.Serializable;

/**
 * Abstract player seated in an {@link AbstractGame}.
 */
public abstract class Player2 implements Serializable {

    public abstract Integer getActive();

    public abstract long getCreationDate();

    public abstract Integer getPlayerId();

    public abstract String getPlayerName();

    public abstract void setActive(Integer active);

    public abstract void setCreationDate(long creationDate);

    public abstract void setPlayerId(Integer playerId);

    public abstract void setPlayerName(String playerName);

    /**
     * Name to display for this player.
     *
     * @param resources app resources
     * @return the player's name, without the "<INACTIVE_…>" mark a removed player's name carries
     */
    public String getPlayerName(Resources resources) {
        String name = getPlayerName();
        return name == null ? null : name.replaceFirst("^<INACTIVE_\\d+>", "");
    }
}
