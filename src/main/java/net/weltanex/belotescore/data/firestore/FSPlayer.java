/*
 * Mappable player record extending Player2, storing id, name, active flag and creation time as
 * plain fields with pass-through accessors.
 */
package net.weltanex.belotescore.data.firestore;

import jallalor.game.Player2;

import app.annotations.InputField;
import app.annotations.MappableClass;

@MappableClass
public final class FSPlayer extends Player2 {

	/**
	 * active and playerId are boxed Integers and read null until set, while creationDate starts at
	 * 0.
	 */
	@InputField private Integer active;
	@InputField private long creationDate;
	@InputField private Integer playerId;
	@InputField private String playerName;

	@Override public Integer getActive() {
		return active;
	}

	@Override public long getCreationDate() {
		return creationDate;
	}

	@Override public Integer getPlayerId() {
		return playerId;
	}

	@Override public String getPlayerName() {
		return playerName;
	}

	@Override public void setActive(Integer active) {
		this.active = active;
	}

	@Override public void setCreationDate(long creationDate) {
		this.creationDate = creationDate;
	}

	@Override public void setPlayerId(Integer playerId) {
		this.playerId = playerId;
	}

	@Override public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	/**
	 * The no-argument constructor leaves every field unset.
	 */
	public FSPlayer() {
	}

}
