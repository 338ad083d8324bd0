/*
 * Holds one round's results as a mappable GameRound: contract and suit values, declarations,
 * dealer, taker, per-team points and totals, and the per-player entries. Every field is read and
 * written through plain overrides with no validation or derived values, so keeping points and
 * totals consistent is up to callers.
 */
package net.weltanex.belotescore.data.firestore;

import java.util.List;

import jallalor.game.GameRound;

import app.annotations.InputField;
import app.annotations.MappableClass;

@MappableClass
public final class FSRound extends GameRound {

	/**
	 * annonces is a String here, while FSGame stores its annonces as an int.
	 */
	@InputField private String annonces;
	@InputField private int jallalor;
	@InputField private int capot;
	/**
	 * coinche and suit are boxed Integers that read null until set; the other numeric fields start
	 * at 0.
	 */
	@InputField private Integer coinche;
	@InputField private String contract;
	@InputField private int dealer;
	@InputField private int id;
	@InputField private int litige;
	@InputField private long number;
	/**
	 * This class declares a getter for roundPlayerList but no setter.
	 */
	@InputField private List<FSPlayerRound> roundPlayerList;
	@InputField private Integer suit;
	@InputField private int team0Points;
	@InputField private int team0total;
	@InputField private int team1Points;
	@InputField private int team1total;
	/**
	 * takerPlayerPosition and takerTeam are separate ints; nothing here keeps them consistent with
	 * each other or with roundPlayerList.
	 */
	@InputField private int takerPlayerPosition;
	@InputField private int takerTeam;
	
	@Override public String getAnnonces() {
		return annonces;
	}

	@Override public int getJallalor() {
		return jallalor;
	}

	@Override public int getCapot() {
		return capot;
	}

	@Override public Integer getCoinche() {
		return coinche;
	}

	@Override public String getContract() {
		return contract;
	}

	@Override public int getDealer() {
		return dealer;
	}

	@Override public int getId() {
		return id;
	}

	@Override public int getLitige() {
		return litige;
	}

	@Override public long getNumber() {
		return number;
	}

	/**
	 * Covariant override returning the stored FSPlayerRound list itself, not a copy.
	 */
	@Override public List<FSPlayerRound> getRoundPlayerList() {
		return roundPlayerList;
	}

	@Override public Integer getSuit() {
		return suit;
	}

	@Override public int getTeam0Points() {
		return team0Points;
	}

	@Override public int getTeam0total() {
		return team0total;
	}

	@Override public int getTeam1Points() {
		return team1Points;
	}

	@Override public int getTeam1total() {
		return team1total;
	}

	@Override public int getTakerPlayerPosition() {
		return takerPlayerPosition;
	}

	@Override public int getTakerTeam() {
		return takerTeam;
	}
	
	@Override public void setAnnonces(String annonces) {
		this.annonces = annonces;
	}

	@Override public void setJallalor(int jallalor) {
		this.jallalor = jallalor;
	}

	@Override public void setCapot(int capot) {
		this.capot = capot;
	}

	@Override public void setCoinche(Integer coinche) {
		this.coinche = coinche;
	}

	@Override public void setContract(String contract) {
		this.contract = contract;
	}

	@Override public void setDealer(int dealer) {
		this.dealer = dealer;
	}

	@Override public void setId(int id) {
		this.id = id;
	}

	@Override public void setLitige(int litige) {
		this.litige = litige;
	}

	@Override public void setNumber(long number) {
		this.number = number;
	}

	@Override public void setSuit(Integer suit) {
		this.suit = suit;
	}

	@Override public void setTeam0Points(int team0Points) {
		this.team0Points = team0Points;
	}

	/**
	 * The parameter is spelled team0Total but writes the field team0total, which is what
	 * getTeam0total returns.
	 */
	@Override public void setTeam0total(int team0Total) {
		this.team0total = team0Total;
	}

	@Override public void setTeam1Points(int team1Points) {
		this.team1Points = team1Points;
	}

	@Override public void setTeam1total(int team1Total) {
		this.team1total = team1Total;
	}

	@Override public void setTakerPlayerPosition(int takerPlayerPosition) {
		this.takerPlayerPosition = takerPlayerPosition;
	}

	@Override public void setTakerTeam(int takerTeam) {
		this.takerTeam = takerTeam;
	}

	/**
	 * The no-argument constructor leaves every field at 0 or null.
	 */
	public FSRound() {
	}

}
