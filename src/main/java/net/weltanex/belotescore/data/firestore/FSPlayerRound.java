/*
 * Mappable link between a player and a round, typed as PlayerRound over FSPlayer and FSRound, with
 * an id, player id and taker value.
 */
package net.weltanex.belotescore.data.firestore;

import game.PlayerRound;

import app.annotations.InputField;
import app.annotations.MappableClass;

@MappableClass
public final class FSPlayerRound extends PlayerRound<FSPlayer, FSRound> {

	/**
	 * This class declares a getter for id but no setter.
	 */
	@InputField private int id;
	@InputField private Integer playerId;
	@InputField private Integer taker;

	@Override public int getId() {
		return id;
	}

	@Override public Integer getPlayerId() {
		return playerId;
	}

	@Override public Integer getTaker() {
		return taker;
	}

	@Override public void setPlayerId(Integer playerId) {
		this.playerId = playerId;
	}

	@Override public void setTaker(Integer taker) {
		this.taker = taker;
	}

	public FSPlayerRound() {
	}

}
