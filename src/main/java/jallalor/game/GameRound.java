/*
 * Declares the stored fields of a round as abstract accessors for a concrete round class to
 * implement, and adds three final helpers that turn stored codes into the Contract, Multiplier and
 * Suit types. Every abstract getter but getRoundPlayerList has a matching setter.
 */
package jallalor.game;

import java.io.Serializable;
import java.util.List;

import app.game.Contract;
import app.game.Multiplier;
import app.game.Suit;
import game.PlayerRound;

/**
 * Abstract round of an {@link AbstractGame}.
 */
public abstract class GameRound implements Serializable {

    public abstract String getAnnonces();

    public abstract int getJallalor();

    public abstract int getCapot();

    /**
     * Integer rather than int, so a round may store no value here; getCoincheType passes that null
     * on to the lookup.
     */
    public abstract Integer getCoinche();

    public abstract String getContract();

    public abstract int getDealer();

    public abstract int getId();

    public abstract int getLitige();

    public abstract long getNumber();

    /**
     * Wildcards let a subclass return a list of its own PlayerRound subtype; there is no setter,
     * so the list is only read through this type.
     */
    public abstract List<? extends PlayerRound<?, ?>> getRoundPlayerList();

    /**
     * This value can also be null; getESuit hands it to the suit finder unchanged.
     */
    public abstract Integer getSuit();

    public abstract int getTeam0Points();

    public abstract int getTeam0total();

    public abstract int getTeam1Points();

    public abstract int getTeam1total();

    public abstract int getTakerPlayerPosition();

    public abstract int getTakerTeam();

    public abstract void setAnnonces(String annonces);

    public abstract void setJallalor(int jallalor);

    public abstract void setCapot(int capot);

    public abstract void setCoinche(Integer coinche);

    public abstract void setContract(String contract);

    public abstract void setDealer(int dealer);

    public abstract void setId(int id);

    public abstract void setLitige(int litige);

    public abstract void setNumber(long number);

    public abstract void setSuit(Integer suit);

    public abstract void setTeam0Points(int team0Points);

    public abstract void setTeam0total(int team0Total);

    public abstract void setTeam1Points(int team1Points);

    public abstract void setTeam1total(int team1Total);

    public abstract void setTakerPlayerPosition(int takerPlayerPosition);

    public abstract void setTakerTeam(int takerTeam);

    /**
     * @return the contract of a coinche round, from its stored code
     */
    public final Contract getCoincheContract() {
        // The helpers read through the abstract getters, so they reflect whatever the subclass
        // currently holds.
        return Contract.Companion.fromCode(getContract());
    }

    /**
     * @return the multiplier of the round, NORMAL when none is stored
     */
    public final Multiplier getCoincheType() {
        return Multiplier.Companion.fromCode(getCoinche());
    }

    /**
     * @return the trump suit of the round, null when none is stored
     */
    public final Suit getESuit() {
        return Suit.finder.find(getSuit());
    }
}
