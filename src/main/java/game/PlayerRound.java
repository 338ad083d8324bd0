package game;

import java.io.Serializable;

import jallalor.game.GameRound;
import jallalor.game.Player2;

/**
 * Abstract link between a player and a round: the player's role in the round.
 */
public abstract class PlayerRound<P extends Player2, R extends GameRound> implements Serializable {

    public abstract int getId();

    public abstract Integer getPlayerId();

    /**
     * @return the ContractRole value of the player in the round
     */
    public abstract Integer getTaker();

    public abstract void setPlayerId(Integer playerId);

    public abstract void setTaker(Integer taker);
}
