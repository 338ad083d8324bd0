/*
 * Holds one game's settings, teams, players, scores and rounds as a mappable AbstractGame whose
 * fields are all marked @InputField. Getters narrow return types to FSPlayer and List<FSRound>,
 * and the Player2-typed setters required by the superclass cast and forward to FSPlayer overloads,
 * so every stored player is an FSPlayer. Fields without an initializer start at 0, false or null.
 */
package net.weltanex.belotescore.data.firestore;

import java.util.Date;
import java.util.List;

import app.game.EndCondition;
import app.game.Variant;

import app.annotations.InputField;
import app.annotations.MappableClass;

import jallalor.game.AbstractGame;
import jallalor.game.Player2;

@MappableClass
public final class FSGame extends AbstractGame {

	@InputField private int annonces;
	/**
	 * Defaults to the CLASSIC variant's code, and endType below to the POINTS condition's code, so
	 * an unconfigured game still has a defined variant and end rule.
	 */
	@InputField private int jallalorType = Variant.CLASSIC.getCode();
	@InputField private int coincheItemsToMultiply;
	@InputField private long creationDate;
	@InputField private FSPlayer currentDealer;
	@InputField private int dealingDirection;
	@InputField private boolean declarationsCannotBeLost;
	@InputField private int endType = EndCondition.POINTS.getCode();
	@InputField private int endValue;
	@InputField private int finished;
	/**
	 * A boxed Long, unlike the other numeric fields, so it reads null until set.
	 */
	@InputField private Long gameId;
	/**
	 * Starts true, the only boolean field here with a non-false default.
	 */
	@InputField private boolean loseDeclarationsIfCapot = true;
	/**
	 * Kept as a Date while creationDate is a long, so the two timestamps are stored in different
	 * forms.
	 */
	@InputField private Date modificationDate;
	@InputField private List<FSRound> roundList;
	/**
	 * Defaults to -1 instead of 0; scoreItems, successFullContractConditions and
	 * successFullContractItems likewise carry non-zero defaults of 15, 3 and 7.
	 */
	@InputField private int roundRule = -1;
	@InputField private int scoreItems = 15;
	@InputField private int scoreTeam0;
	@InputField private int scoreTeam1;
	@InputField private int successFullContractConditions = 3;
	@InputField private int successFullContractItems = 7;
	@InputField private String team0Name;
	@InputField private FSPlayer team0Player0;
	@InputField private FSPlayer team0Player1;
	@InputField private String team1Name;
	@InputField private FSPlayer team1Player0;
	@InputField private FSPlayer team1Player1;

	/**
	 * Plain accessors and mutators follow, with no validation or derived values; each setter
	 * overwrites exactly one field.
	 */
	@Override public int getAnnonces() {
		return annonces;
	}

	@Override public int getJallalorType() {
		return jallalorType;
	}

	@Override public int getCoincheItemsToMultiply() {
		return coincheItemsToMultiply;
	}

	@Override public long getCreationDate() {
		return creationDate;
	}

	/**
	 * Covariant override returning FSPlayer rather than Player2.
	 */
	@Override public FSPlayer getCurrentDealer() {
		return currentDealer;
	}

	@Override public int getDealingDirection() {
		return dealingDirection;
	}

	@Override public boolean getDeclarationsCannotBeLost() {
		return declarationsCannotBeLost;
	}

	@Override public int getEndType() {
		return endType;
	}

	@Override public int getEndValue() {
		return endValue;
	}

	@Override public int getFinished() {
		return finished;
	}

	@Override public Long getGameId() {
		return gameId;
	}

	@Override public boolean getLoseDeclarationsIfCapot() {
		return loseDeclarationsIfCapot;
	}

	@Override public Date getModificationDate() {
		return modificationDate;
	}

	/**
	 * Returns the stored list itself, which is null if never set.
	 */
	@Override public List<FSRound> getRoundList() {
		return roundList;
	}

	@Override public int getRoundRule() {
		return roundRule;
	}

	@Override public int getScoreItems() {
		return scoreItems;
	}

	@Override public int getScoreTeam0() {
		return scoreTeam0;
	}

	@Override public int getScoreTeam1() {
		return scoreTeam1;
	}

	@Override public int getSuccessFullContractConditions() {
		return successFullContractConditions;
	}

	@Override public int getSuccessFullContractItems() {
		return successFullContractItems;
	}

	@Override public String getTeam0Name() {
		return team0Name;
	}

	@Override public FSPlayer getTeam0Player0() {
		return team0Player0;
	}

	@Override public FSPlayer getTeam0Player1() {
		return team0Player1;
	}

	@Override public String getTeam1Name() {
		return team1Name;
	}

	@Override public FSPlayer getTeam1Player0() {
		return team1Player0;
	}

	@Override public FSPlayer getTeam1Player1() {
		return team1Player1;
	}

	@Override public void setAnnonces(int annonces) {
		this.annonces = annonces;
	}

	@Override public void setJallalorType(int jallalorType) {
		this.jallalorType = jallalorType;
	}

	@Override public void setCoincheItemsToMultiply(int coincheItemsToMultiply) {
		this.coincheItemsToMultiply = coincheItemsToMultiply;
	}

	@Override public void setCreationDate(long creationDate) {
		this.creationDate = creationDate;
	}

	/**
	 * Typed overload that stores directly; the Player2 overload below funnels into it.
	 */
	public void setCurrentDealer(FSPlayer currentDealer) {
		this.currentDealer = currentDealer;
	}

	/**
	 * Casts to FSPlayer, so passing any other Player2 subtype throws ClassCastException; null
	 * passes the cast and clears the dealer.
	 */
	@Override public void setCurrentDealer(Player2 currentDealer) {
		setCurrentDealer((FSPlayer) currentDealer);
	}

	@Override public void setDealingDirection(int dealingDirection) {
		this.dealingDirection = dealingDirection;
	}

	@Override public void setDeclarationsCannotBeLost(boolean declarationsCannotBeLost) {
		this.declarationsCannotBeLost = declarationsCannotBeLost;
	}

	@Override public void setEndType(int endType) {
		this.endType = endType;
	}

	@Override public void setEndValue(int endValue) {
		this.endValue = endValue;
	}

	@Override public void setFinished(int finished) {
		this.finished = finished;
	}

	@Override public void setGameId(Long gameId) {
		this.gameId = gameId;
	}

	@Override public void setLoseDeclarationsIfCapot(boolean loseDeclarationsIfCapot) {
		this.loseDeclarationsIfCapot = loseDeclarationsIfCapot;
	}

	@Override public void setModificationDate(Date modificationDate) {
		this.modificationDate = modificationDate;
	}

	/**
	 * Takes a raw List to match the superclass signature and stores it without checking elements,
	 * so callers must pass FSRound items or readers of getRoundList hit ClassCastException later.
	 */
	@Override public void setRoundList(List roundList) {
		this.roundList = roundList;
	}

	@Override public void setRoundRule(int roundRule) {
		this.roundRule = roundRule;
	}

	@Override public void setScoreItems(int scoreItems) {
		this.scoreItems = scoreItems;
	}

	@Override public void setScoreTeam0(int scoreTeam0) {
		this.scoreTeam0 = scoreTeam0;
	}

	@Override public void setScoreTeam1(int scoreTeam1) {
		this.scoreTeam1 = scoreTeam1;
	}

	@Override
	public void setSuccessFullContractConditions(int successFullContractConditions) {
		this.successFullContractConditions = successFullContractConditions;
	}

	@Override public void setSuccessFullContractItems(int successFullContractItems) {
		this.successFullContractItems = successFullContractItems;
	}

	@Override public void setTeam0Name(String team0Name) {
		this.team0Name = team0Name;
	}

	public void setTeam0Player0(FSPlayer team0Player0) {
		this.team0Player0 = team0Player0;
	}

	/**
	 * Same cast-and-forward pattern as setCurrentDealer; the other three team player setters
	 * repeat it.
	 */
	@Override public void setTeam0Player0(Player2 team0Player0) {
		setTeam0Player0((FSPlayer) team0Player0);
	}

	public void setTeam0Player1(FSPlayer team0Player1) {
		this.team0Player1 = team0Player1;
	}

	@Override public void setTeam0Player1(Player2 team0Player1) {
		setTeam0Player1((FSPlayer) team0Player1);
	}

	@Override public void setTeam1Name(String team1Name) {
		this.team1Name = team1Name;
	}

	public void setTeam1Player0(FSPlayer team1Player0) {
		this.team1Player0 = team1Player0;
	}

	@Override public void setTeam1Player0(Player2 team1Player0) {
		setTeam1Player0((FSPlayer) team1Player0);
	}

	public void setTeam1Player1(FSPlayer team1Player1) {
		this.team1Player1 = team1Player1;
	}

	@Override public void setTeam1Player1(Player2 team1Player1) {
		setTeam1Player1((FSPlayer) team1Player1);
	}

	/**
	 * Leaves every field at its declared default, e.g. jallalorType CLASSIC and scoreItems 15.
	 */
	public FSGame() {
	}

}
