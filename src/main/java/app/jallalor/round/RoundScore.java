/*
 * Turns the entered state of one round into per-team scores for a two-team game: raw card points
 * per team, packed jallalor counts, capot team, taker, coinche contract and announcements. Every
 * recomputation runs through notifyScoreListener, which calls computeJallalorPoints for one or
 * both teams. That call dispatches on the game's variant to computeClassicScores or
 * computeCoincheScores, and both build on computeBaseScore, getBonusPoints and the announcement
 * points. Results are cached in team0Total and team1Total and pushed to an optional four-argument
 * listener. Scoring rules come from the AbstractGame's bit masks and round rule, which are read
 * fresh on each computation.
 */
package app.jallalor.round;

import kotlin.text.StringsKt;

import java.util.Map;

import app.checks.RoundStatusFactory;
import app.game.Announce;
import app.game.Contract;
import app.game.Multiplier;
import app.game.ScoreResult;
import app.game.Variant;
import app.lookup.RoundingTable;
import app.scoring2.ScoreUtils;
import app.status.RoundStatus;
import jallalor.game.AbstractGame;
import jallalor.game.GameRound;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Scores one round for teams 0 and 1. Every setter except setAnnouncementsText and
 * setScoreListener recomputes totals and notifies the listener. -1 means unset for capot, jallalor,
 * taker, defender and announcement team.
 */
public final class RoundScore {
    /**
     * Source of the variant, the round rule and the successful-contract and score-item bit masks;
     * the masks are read on every computation and never cached here.
     */
    private final AbstractGame<?, ?> game;
    private String announcements0;
    private String announcements1;
    private String announcementsText;
    /**
     * Packed index of both teams' jallalor counts, written through ScoreUtils.getPairIndex in
     * setPoints and decoded by getScorePair.
     */
    private int jallalor;
    /**
     * Team index that made capot; hasCapot tests it against -1 and isCapot compares it with
     * takerTeam.
     */
    private int capot;
    /**
     * Contract and multiplier are read only by coinche scoring; without a contract
     * computeCoincheScores yields null.
     */
    private Contract coincheContract;
    private Multiplier coincheType;
    /**
     * Called as (team0 total, team1 total, team0 value, team1 value). The first two are the cached
     * element-0 results, null for a team whose raw points are unset; the last two are element-1
     * results for the team or teams just recomputed.
     */
    private Function4<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> scoreListener;
    private int takerPosition;
    private int takerTeam;
    /**
     * Set in setTakerTeam to the other team; only isContractMade reads it.
     */
    private int defenderTeam;
    /**
     * After setAnnouncePoints or construction, only announcementTeam's entry can be nonzero and
     * the other is 0.
     */
    private Integer team0AnnouncePoints;
    /**
     * Team whose announcements are held; it is parsed from the text prefix on construction or set
     * by setAnnouncePoints, and it is passed to Announce.bonusValue.
     */
    private int announcementTeam;
    /**
     * Raw card points entered for team 0; while this is null, team0Total is kept out of listener
     * calls.
     */
    private Integer team0Points;
    /**
     * Cached element 0 of the last computation for team 0, or the stored total after construction.
     */
    private Integer team0Total;
    private Integer team1AnnouncePoints;
    private Integer team1Points;
    private Integer team1Total;

    /**
     * With gameRoundInfo null, everything stays unset and no score is computed. Otherwise the
     * setter calls fire notifyScoreListener before any listener can be attached. setCapot and
     * setJallalor run while takerTeam is still -1, so they compute nothing, and the totals cached
     * by later setters are replaced by the stored totals at the end.
     */
    public RoundScore(AbstractGame<?, ?> abstractGame, GameRound gameRoundInfo) {
        Intrinsics.checkNotNullParameter(abstractGame, "game");
        this.game = abstractGame;
        this.capot = -1;
        this.jallalor = -1;
        this.takerTeam = -1;
        this.defenderTeam = -1;
        this.takerPosition = -1;
        this.coincheType = Multiplier.NORMAL;
        this.announcementTeam = -1;
        this.announcements0 = "";
        this.announcements1 = "";
        if (gameRoundInfo != null) {
            setCapot(gameRoundInfo.getCapot());
            setJallalor(gameRoundInfo.getJallalor());
            setTakerTeam(gameRoundInfo.getTakerTeam());
            setTakerPosition(gameRoundInfo.getTakerPlayerPosition());
            this.team0Points = gameRoundInfo.getTeam0Points();
            this.team1Points = gameRoundInfo.getTeam1Points();
            setAnnouncementsText(gameRoundInfo.getAnnonces());
            this.coincheContract = gameRoundInfo.getCoincheContract();
            this.coincheType = gameRoundInfo.getCoincheType();
            // Team index read from the prefix of the announcements text; it decides which team's
            // field below receives the symbol score.
            this.announcementTeam = Announce.Companion.parsePrefixCount(gameRoundInfo.getAnnonces());
            // The announced symbols follow the first '#' of the announcements text
            String annonces = gameRoundInfo.getAnnonces();
            Integer num;
            if (annonces == null) {
                num = 0;
            } else {
                int symbolsScore;
                if (getAnnouncementTeam() == 0) {
                    String annonces2 = gameRoundInfo.getAnnonces();
                    String symbols;
                    if (annonces2 == null) {
                        symbols = null;
                    } else {
                        // With no '#', indexOf gives -1 and the substring starts at 0, so the
                        // whole text is scored.
                        symbols = annonces2.substring(StringsKt.indexOf(annonces, "#", 0, false) + 1, annonces.length());
                        Intrinsics.checkNotNullExpressionValue(symbols, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    }
                    symbolsScore = Announce.Companion.scoreOfSymbols(symbols);
                } else {
                    symbolsScore = 0;
                }
                num = symbolsScore;
            }
            this.team0AnnouncePoints = num;
            String annonces3 = gameRoundInfo.getAnnonces();
            String symbols2 = null;
            int num2 = 0;
            // Same extraction for team 1; a null text or a different announcement team leaves team
            // 1 at 0.
            if (annonces3 != null && getAnnouncementTeam() == 1) {
                String annonces4 = gameRoundInfo.getAnnonces();
                if (annonces4 != null) {
                    symbols2 = annonces4.substring(StringsKt.indexOf(annonces3, "#", 0, false) + 1, annonces3.length());
                    Intrinsics.checkNotNullExpressionValue(symbols2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                }
                num2 = Announce.Companion.scoreOfSymbols(symbols2);
            }
            this.team1AnnouncePoints = num2;
            // Stored totals overwrite whatever the setter calls above cached, so a reloaded round
            // keeps its saved totals.
            this.team0Total = gameRoundInfo.getTeam0total();
            this.team1Total = gameRoundInfo.getTeam1total();
        }
    }

    /**
     * notifyScoreListener treats a non-null status here as a signal to skip all computation.
     */
    private final RoundStatus getTakerlessResult() {
        if (this.takerTeam == -1) {
            return RoundStatusFactory.notStarted();
        }
        return null;
    }

    private final boolean isTaker(int teamIndex) {
        return this.takerTeam == teamIndex;
    }

    /**
     * While no taker is set, neither team counts as opponent, and coinche scoring then gives 0.
     */
    private final boolean isOpponent(int teamIndex) {
        int i = this.takerTeam;
        return i != -1 && teamIndex != i;
    }

    private final boolean isCapot() {
        return this.capot == this.takerTeam;
    }

    /**
     * Bit 2 of the mask forces the second argument to true. Every call in this class passes 2, so
     * the false it passes becomes true and computeScore applies the round rule. Despite its name,
     * that argument feeds computeScore's applyRoundRule, and obj is ignored.
     */
    public static int computeScoreWithDefaults(RoundScore score, int position, boolean includeDeclarations, boolean includeJallalor, boolean includeBonuses, int i, Object obj) {
        if ((i & 2) != 0) {
            includeDeclarations = true;
        }
        return score.computeScore(position, includeDeclarations, includeJallalor, includeBonuses);
    }

    /**
     * Returns {round score, comparison score}. The round score applies the round rule and adds
     * jallalor bonus and announcements according to the score-item bits. The comparison score is
     * unrounded, uses the successful-contract bits and only decides whether the taker fell.
     */
    private final Integer[] computeClassicScores(int position) {
        boolean z;
        boolean z2;
        boolean z3;
        boolean z4;
        int i2;
        int i3;
        int i4;
        // Other team's index: 0 gives 1 and 1 gives 0.
        int i5 = (position + 1) % 2;
        // Successful-contract bit 2 adds the jallalor bonus and bit 4 the announcement bonus to
        // the comparison scores; score-item bits 4 and 8 do the same for the round scores.
        if ((this.game.getSuccessFullContractItems() & 2) == 2) {
            z = true;
        } else {
            z = false;
        }
        if ((this.game.getSuccessFullContractItems() & 4) == 4) {
            z2 = true;
        } else {
            z2 = false;
        }
        if ((this.game.getScoreItems() & 4) == 4) {
            z3 = true;
        } else {
            z3 = false;
        }
        if ((this.game.getScoreItems() & 8) == 8) {
            z4 = true;
        } else {
            z4 = false;
        }
        int iComputeScoreWithDefaults = computeScoreWithDefaults(this, position, false, z3, z4, 2, null);
        int iComputeScore = computeScore(position, false, z, z2);
        int iComputeScoreWithDefaults2 = computeScoreWithDefaults(this, i5, false, z3, z4, 2, null);
        int iComputeScore2 = computeScore(i5, false, z, z2);
        // Example: a taker comparing at 70 against 92 without capot has fallen, so this branch
        // runs.
        if (position == this.takerTeam && !hasCapot() && iComputeScore < iComputeScore2) {
            if (z3) {
                i4 = getBonusPoints(position);
            } else {
                i4 = 0;
            }
            // A fallen taker keeps only its jallalor bonus, plus announcements when they cannot be
            // lost.
            iComputeScoreWithDefaults = i4 + ((!this.game.getDeclarationsCannotBeLost() || !z4) ? 0 : getAnnouncePoints(position));
        } else if (position != this.takerTeam && !hasCapot() && iComputeScore > iComputeScore2) {
            if (z3) {
                i2 = getBonusPoints(i5);
            } else {
                i2 = 0;
            }
            if (!this.game.getDeclarationsCannotBeLost() || !z4) {
                i3 = 0;
            } else {
                i3 = getAnnouncePoints(i5);
            }
            iComputeScoreWithDefaults = iComputeScoreWithDefaults + iComputeScoreWithDefaults2 - i2 - i3;
        }
        return new Integer[]{Integer.valueOf(iComputeScoreWithDefaults), Integer.valueOf(iComputeScore)};
    }

    /**
     * Returns the same value in both slots, or null in both when no contract is set. A made
     * contract scores the taker and the opponents through the multiplier. A failed one gives the
     * opponents a full base value and the taker a base of 0. With no taker set, either case gives
     * 0, and each scored branch stores the multiplier's details as that team's announcements.
     */
    private final Integer[] computeCoincheScores(int position) {
        Integer numValueOf;
        // Capot value, or raw points rounded by the round rule, used by the NORMAL branches of a
        // made contract.
        int baseValue = computeBaseScore(position, true);
        Contract contract = this.coincheContract;
        if (contract == null) {
            numValueOf = null;
        } else {
            ScoreResult result;
            int points;
            if (isContractMade(contract)) {
                if (isTaker(position)) {
                    switch (getCoincheType()) {
                        case NORMAL:
                            result = Multiplier.scoreWithDefaults(getCoincheType(), getGame(), baseValue, contract,
                                    getGame().getLoseDeclarationsIfCapot() && isCapot() ? getMaxAnnouncePoints() : getAnnouncePoints(position),
                                    getBonusPoints(position), false, false, 96, null);
                            break;
                        case COINCHE:
                        case SURCOINCHE:
                            // A coinched or surcoinched made contract scores from the fixed base
                            // rather than the actual points: 162, or 160 under a round rule, and
                            // more for capot.
                            result = Multiplier.scoreWithDefaults(getCoincheType(), getGame(), getBaseValue(position), contract,
                                    getGame().getLoseDeclarationsIfCapot() && isCapot() ? getMaxAnnouncePoints() : getAnnouncePoints(position),
                                    getBonusPoints(position), false, true, 32, null);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    setAnnouncements(position, result.getDetails());
                    points = result.getPoints();
                } else if (!isOpponent(position)) {
                    points = 0;
                } else {
                    switch (getCoincheType()) {
                        case NORMAL:
                            result = Multiplier.scoreWithDefaults(getCoincheType(), getGame(), baseValue, contract,
                                    getGame().getLoseDeclarationsIfCapot() && isCapot() ? 0 : getAnnouncePoints(position),
                                    getBonusPoints(position), false, false, 64, null);
                            break;
                        case COINCHE:
                        case SURCOINCHE:
                            result = getCoincheType().score(getGame(), baseValue, contract,
                                    getGame().getLoseDeclarationsIfCapot() && isCapot() ? 0 : getAnnouncePoints(position),
                                    getBonusPoints(position), false, false);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    setAnnouncements(position, result.getDetails());
                    points = result.getPoints();
                }
            } else if (!isTaker(position)) {
                if (isOpponent(position)) {
                    switch (getCoincheType()) {
                        case NORMAL:
                            // Opponents of a failed contract get the full fixed base. They keep
                            // their own announcements when declarations cannot be lost, and
                            // otherwise take the larger of both teams' announcements.
                            result = Multiplier.scoreWithDefaults(getCoincheType(), getGame(), getBaseValue(position), contract,
                                    getGame().getDeclarationsCannotBeLost() ? getAnnouncePoints(position) : getMaxAnnouncePoints(),
                                    getBonusPoints(position), false, false, 96, null);
                            break;
                        case COINCHE:
                        case SURCOINCHE:
                            result = Multiplier.scoreWithDefaults(getCoincheType(), getGame(), getBaseValue(position), contract,
                                    getGame().getDeclarationsCannotBeLost() ? getAnnouncePoints(position) : getMaxAnnouncePoints(),
                                    getBonusPoints(position), false, true, 32, null);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    setAnnouncements(position, result.getDetails());
                    points = result.getPoints();
                } else {
                    points = 0;
                }
            } else {
                // A failed taker scores from base 0 and keeps its own announcements only when
                // declarations cannot be lost; its jallalor bonus is still passed to the
                // multiplier.
                int announcePoints;
                switch (getCoincheType()) {
                    case NORMAL:
                    case COINCHE:
                    case SURCOINCHE:
                        if (getGame().getDeclarationsCannotBeLost()) {
                            announcePoints = getAnnouncePoints(position);
                        } else {
                            announcePoints = 0;
                        }
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                result = getCoincheType().score(getGame(), 0, contract, announcePoints, getBonusPoints(position), false, false);
                setAnnouncements(position, result.getDetails());
                points = result.getPoints();
            }
            numValueOf = Integer.valueOf(points);
        }
        return new Integer[]{numValueOf, numValueOf};
    }

    /**
     * Picks classic or coinche scoring from the game's variant; both return a two-element array.
     */
    private final Integer[] computeJallalorPoints(Variant gameType, int position) {
        switch (gameType) {
            case CLASSIC:
                return computeClassicScores(position);
            case COINCHE:
                return computeCoincheScores(position);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Team indices other than 0 and 1 are ignored.
     */
    private final void setAnnouncements(int team, String details) {
        if (team != 0) {
            if (team == 1) {
                this.announcements1 = details;
                return;
            }
            return;
        }
        this.announcements0 = details;
    }

    /**
     * With takerTeam -1 this falls to team 1; getDefenderPoints likewise falls to team 0.
     */
    private final Integer getTakerPoints() {
        return this.takerTeam == 0 ? this.team0Points : this.team1Points;
    }

    private final Integer getDefenderPoints() {
        return this.takerTeam == 0 ? this.team1Points : this.team0Points;
    }

    private final boolean hasRoundRule() {
        return this.game.getRoundRule() != -1;
    }

    /**
     * Gives 0 for any team other than the capot team. Example: the capot team under a round rule,
     * asking with isLoseCapot true, gets 250; without a round rule it gets 252.
     */
    private final int getCapotBonus(int teamIndex, boolean isLoseCapot) {
        if (teamIndex != this.capot) {
            return 0;
        }
        if (hasRoundRule() && isLoseCapot) {
            return 250;
        }
        return 252;
    }

    /**
     * Fixed base for coinche scoring: 162 unrounded or 160 under a round rule, and 252 or 250 for
     * the capot team.
     */
    private final int getBaseValue(int teamIndex) {
        if (!hasRoundRule()) {
            if (teamIndex == this.capot) {
                return 252;
            }
            return 162;
        }
        if (teamIndex == this.capot) {
            return 250;
        }
        return 160;
    }

    /**
     * Rule 0 maps points through RoundingTable and keeps them unchanged when absent. Rule 1 rounds
     * a high half the same way but computes a low half (81 or less) from its complement, so the
     * two halves sum to 160. For example, 70 becomes 160 minus the rounded 92, or 68 if 92 is
     * absent. Any other rule value leaves points unchanged.
     */
    private final int applyRoundRule(int points) {
        switch (this.game.getRoundRule()) {
            case 0:
                Integer num = RoundingTable.INSTANCE.getBuckets().get(Integer.valueOf(points));
                if (num != null) {
                    return num.intValue();
                }
                return points;
            case 1:
                if (points <= 81) {
                    Map<Integer, Integer> buckets = RoundingTable.INSTANCE.getBuckets();
                    int i = 162 - points;
                    Integer num2 = buckets.get(Integer.valueOf(i));
                    return 160 - (num2 != null ? num2.intValue() : i);
                }
                Integer num3 = RoundingTable.INSTANCE.getBuckets().get(Integer.valueOf(points));
                if (num3 != null) {
                    return num3.intValue();
                }
                return points;
            default:
                return points;
        }
    }

    private final Integer applyRoundRuleNullable(Integer points) {
        if (points == null) {
            return null;
        }
        return hasRoundRule() ? Integer.valueOf(applyRoundRule(points.intValue())) : points;
    }

    /**
     * A capot overrides points: the capot team gets getCapotBonus and the other team 0. Otherwise
     * unset points count as 0, and the round rule applies only when a rule exists and the flag is
     * true.
     */
    private final int computeBaseScore(int teamIndex, boolean includeDeclarations) {
        if (hasCapot()) {
            return getCapotBonus(teamIndex, includeDeclarations);
        }
        if (!hasRoundRule() || !includeDeclarations) {
            Integer points = getPoints(teamIndex, false);
            return points == null ? 0 : points.intValue();
        }
        Integer points2 = getPoints(teamIndex, false);
        return applyRoundRule(points2 == null ? 0 : points2.intValue());
    }

    public final boolean hasTakerPosition() {
        return this.takerPosition != -1;
    }

    public final Integer getTeam0Points() {
        return this.team0Points;
    }

    public final Integer getTeam1Points() {
        return this.team1Points;
    }

    /**
     * Team indices other than 0 and 1 give null; with roundRuleApplied, null stays null.
     */
    public final Integer getPoints(int teamIndex, boolean roundRuleApplied) {
        if (teamIndex == 0) {
            Integer num = this.team0Points;
            if (!roundRuleApplied) {
                return num;
            }
            return applyRoundRuleNullable(num);
        }
        if (teamIndex != 1) {
            return null;
        }
        Integer num2 = this.team1Points;
        if (!roundRuleApplied) {
            return num2;
        }
        return applyRoundRuleNullable(num2);
    }

    /**
     * Returns the cached totals rather than a fresh computation; indices other than 0 and 1 give
     * null.
     */
    public final Integer getTotal(int teamIndex) {
        return teamIndex != 0 ? teamIndex != 1 ? null : this.team1Total : this.team0Total;
    }

    /**
     * 20 for each unit on this team's side of the pair decoded from jallalor. Example: pair (1, 0)
     * gives team 0 20 and team 1 0.
     */
    public final int getBonusPoints(int teamIndex) {
        if (teamIndex == 0 || teamIndex == 1) {
            Pair<Integer, Integer> scorePair = getScorePair();
            return ((Number) (teamIndex == 0 ? scorePair.getFirst() : scorePair.getSecond())).intValue() * 20;
        }
        return 0;
    }

    public final int getCapot() {
        return this.capot;
    }

    public final int getJallalor() {
        return this.jallalor;
    }

    /**
     * Recomputes on each call, and in coinche scoring this also rewrites the team's announcements
     * text. getTeamTotal below returns element 1 of the same computation.
     */
    public final Integer getTeamPoints(int teamIndex) {
        return computeJallalorPoints(this.game.getJallalorGameType(), teamIndex)[0];
    }

    public final Integer getTeamTotal(int teamIndex) {
        return computeJallalorPoints(this.game.getJallalorGameType(), teamIndex)[1];
    }

    public final String getAnnouncements0() {
        return this.announcements0;
    }

    public final String getAnnouncements1() {
        return this.announcements1;
    }

    public final Integer getTeam0Total() {
        return this.team0Total;
    }

    public final Integer getTeam1Total() {
        return this.team1Total;
    }

    public final Contract getContract() {
        return this.coincheContract;
    }

    public final Multiplier getCoincheType() {
        return this.coincheType;
    }

    public final AbstractGame<?, ?> getGame() {
        return this.game;
    }

    public final String getAnnouncementsText() {
        return this.announcementsText;
    }

    public final int getTakerPosition() {
        return this.takerPosition;
    }

    public final int getTakerTeam() {
        return this.takerTeam;
    }

    public final int getAnnouncementTeam() {
        return this.announcementTeam;
    }

    /**
     * Unset entries count as 0.
     */
    public final int getMaxAnnouncePoints() {
        Integer team0AnnouncePoints = this.team0AnnouncePoints;
        int iMax = 0;
        if (team0AnnouncePoints == null) {
            team0AnnouncePoints = 0;
        }
        Integer team1AnnouncePoints = this.team1AnnouncePoints;
        if (team1AnnouncePoints != null) {
            iMax = team1AnnouncePoints;
        }
        return Math.max(team0AnnouncePoints.intValue(), iMax);
    }

    /**
     * Unset or out-of-range teams give 0.
     */
    public final int getAnnouncePoints(int teamIndex) {
        Integer num;
        if (teamIndex != 0) {
            if (teamIndex != 1) {
                num = 0;
            } else {
                num = this.team1AnnouncePoints;
            }
        } else {
            num = this.team0AnnouncePoints;
        }
        return num == null ? 0 : num;
    }

    /**
     * Recomputes only the given team. An index other than 0 or 1 stores nothing, and
     * notifyScoreListener then recomputes both teams.
     */
    public final void setTeamPoints(int teamIndex, Integer value) {
        if (teamIndex != 0) {
            if (teamIndex == 1) {
                this.team1Points = value;
            }
        } else {
            this.team0Points = value;
        }
        notifyScoreListener(Integer.valueOf(teamIndex));
    }

    public final void setJallalor(int value) {
        this.jallalor = value;
        notifyScoreListener(null);
    }

    public final void setCapot(int value) {
        this.capot = value;
        notifyScoreListener(null);
    }

    /**
     * Only the given team keeps the score and the other is reset to 0. A team outside 0 and 1
     * leaves both at 0 but is still recorded as announcementTeam.
     */
    public final void setAnnouncePoints(int team, int score) {
        this.announcementTeam = team;
        Integer num = 0;
        this.team0AnnouncePoints = team == 0 ? Integer.valueOf(score) : num;
        if (team == 1) {
            num = Integer.valueOf(score);
        }
        this.team1AnnouncePoints = num;
        notifyScoreListener(null);
    }

    /**
     * The contract may be null, which makes coinche scoring yield null; the multiplier may not be
     * null.
     */
    public final void setContract(Contract contract, Multiplier coincheType) {
        Intrinsics.checkNotNullParameter(coincheType, "coinche");
        this.coincheContract = contract;
        this.coincheType = coincheType;
        notifyScoreListener(null);
    }

    public final void setScoreListener(Function4<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> listener) {
        this.scoreListener = listener;
    }

    /**
     * Packs both teams' jallalor counts into the single jallalor index.
     */
    public final void setPoints(int team0, int team1) {
        setJallalor(ScoreUtils.getPairIndex(team0, team1));
    }

    /**
     * Replaces one side of the decoded pair and repacks it through setPoints, which notifies. A
     * team outside 0 and 1 changes nothing and triggers no notification.
     */
    public final void setTeamJallalor(int team, int value) {
        Pair<Integer, Integer> scorePair = getScorePair();
        if (team != 0) {
            if (team == 1) {
                setPoints(((Number) scorePair.getFirst()).intValue(), value);
            }
        } else {
            setPoints(value, ((Number) scorePair.getSecond()).intValue());
        }
    }

    /**
     * The values are stored as the raw team points, not as team0Total and team1Total; the
     * notification then derives the totals from them.
     */
    public final void setTotals(Integer team0Total, Integer team1Total) {
        this.team0Points = team0Total;
        this.team1Points = team1Total;
        notifyScoreListener(null);
    }

    /**
     * Adds jallalor bonus and announcement bonus only when requested. The second flag controls
     * rounding, not declarations.
     */
    public final int computeScore(int teamIndex, boolean applyRoundRule, boolean includeDeclarations, boolean isLoseCapot) {
        int iComputeBaseScore = computeBaseScore(teamIndex, applyRoundRule);
        if (includeDeclarations) {
            iComputeBaseScore += getBonusPoints(teamIndex);
        }
        // Adds Announce.bonusValue, computed from the announcement team, the larger announcement
        // score, this team, the capot team and the game's capot-loses-declarations rule.
        if (isLoseCapot) {
            return iComputeBaseScore + Announce.Companion.bonusValue(this.announcementTeam, getMaxAnnouncePoints(), teamIndex, this.capot, this.game.getLoseDeclarationsIfCapot());
        }
        return iComputeBaseScore;
    }

    public final void setTakerPosition(int position) {
        this.takerPosition = position;
        notifyScoreListener(null);
    }

    public final void setTakerTeam(int team) {
        this.takerTeam = team;
        // The defender is the other team: 0 gives 1, 1 gives 0, and anything else gives -1.
        this.defenderTeam = team != 0 ? team != 1 ? -1 : 0 : 1;
        notifyScoreListener(null);
    }

    public final void setAnnouncementsText(String announcementsText) {
        this.announcementsText = announcementsText;
    }

    /**
     * team picks what is recomputed: 0 or 1 for that team alone, null or any other value for both.
     * While no taker is set, nothing is recomputed and both values are null. Cached totals update
     * even when no listener is attached.
     */
    private final void notifyScoreListener(Integer team) {
        Integer team0Value;
        Integer team1Value;
        RoundStatus takerlessResult = getTakerlessResult();
        if (takerlessResult != null) {
            team0Value = null;
            team1Value = null;
        } else if (team != null && team.intValue() == 0) {
            Integer[] teamPoints = computeJallalorPoints(this.game.getJallalorGameType(), 0);
            this.team0Total = teamPoints[0];
            team0Value = teamPoints[1];
            team1Value = null;
        } else if (team != null && team.intValue() == 1) {
            Integer[] teamPoints2 = computeJallalorPoints(this.game.getJallalorGameType(), 1);
            this.team1Total = teamPoints2[0];
            team1Value = teamPoints2[1];
            team0Value = null;
        } else {
            Integer[] teamPoints3 = computeJallalorPoints(this.game.getJallalorGameType(), 0);
            this.team0Total = teamPoints3[0];
            team0Value = teamPoints3[1];
            Integer[] teamPoints4 = computeJallalorPoints(this.game.getJallalorGameType(), 1);
            this.team1Total = teamPoints4[0];
            team1Value = teamPoints4[1];
        }
        Function4<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> function4 = this.scoreListener;
        if (function4 == null) {
            return;
        }
        // A team's total is reported only once its raw points exist.
        Integer num8 = this.team0Points != null ? this.team0Total : null;
        Integer num7 = this.team1Points != null ? this.team1Total : null;
        function4.invoke(num8, num7, team0Value, team1Value);
    }

    /**
     * Returns notStarted when neither taker team nor taker position is set, and missingContract
     * for coinche without a contract. Returns null once both teams' raw points are set, and
     * complete otherwise.
     */
    public final RoundStatus getResult() {
        switch (this.game.getJallalorGameType()) {
            case CLASSIC:
                if (this.takerTeam == -1 && this.takerPosition == -1) {
                    return RoundStatusFactory.notStarted();
                }
                if (this.team0Points != null && this.team1Points != null) {
                    return null;
                }
                break;
            case COINCHE:
                if (this.takerTeam == -1 && this.takerPosition == -1) {
                    return RoundStatusFactory.notStarted();
                }
                if (this.coincheContract == null) {
                    return RoundStatusFactory.missingContract();
                }
                if (this.team0Points != null && this.team1Points != null) {
                    return null;
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return RoundStatusFactory.complete();
    }

    /**
     * Taker and defender scores start from the capot value for the capot team (250 under a round
     * rule, else 252), else from raw points with null counted as 0. Successful-contract bit 2 then
     * adds the jallalor bonus and bit 4 the announcements. Example with taker 90, defender 72 and
     * no bits: the contract judges 90, and condition bit 2 also requires 90 >= 72.
     */
    public final boolean isContractMade(Contract contract) {
        Intrinsics.checkNotNullParameter(contract, "contract");
        int takerScore = getCapotBonus(this.takerTeam, true);
        if (takerScore <= 0) {
            Integer takerPoints = getTakerPoints();
            takerScore = takerPoints == null ? 0 : takerPoints.intValue();
        }
        int defenderScore = getCapotBonus((this.takerTeam + 1) % 2, true);
        if (defenderScore <= 0) {
            Integer defenderPoints = getDefenderPoints();
            defenderScore = defenderPoints == null ? 0 : defenderPoints.intValue();
        }
        if ((this.game.getSuccessFullContractItems() & 2) == 2) {
            takerScore += getBonusPoints(this.takerTeam);
            defenderScore += getBonusPoints(this.defenderTeam);
        }
        if ((this.game.getSuccessFullContractItems() & 4) == 4) {
            takerScore += getAnnouncePoints(this.takerTeam);
            defenderScore += getAnnouncePoints(this.defenderTeam);
        }
        boolean fulfilled = contract.isFulfilled(takerScore, isCapot(), getBonusPoints(this.takerTeam) > 0);
        if ((this.game.getSuccessFullContractConditions() & 2) == 2) {
            return fulfilled && takerScore >= defenderScore;
        }
        return fulfilled;
    }

    /**
     * True when both teams' comparison scores are equal and at least 80; the scores are built with
     * the successful-contract bits, as in computeClassicScores. Example with no bits set: 81 and
     * 81 gives true, while 80 and 82 gives false.
     */
    public final boolean isLitige() {
        int iComputeScore;
        boolean z;
        boolean z2;
        if ((this.game.getSuccessFullContractItems() & 2) == 2) {
            z = true;
        } else {
            z = false;
        }
        if ((this.game.getSuccessFullContractItems() & 4) == 4) {
            z2 = true;
        } else {
            z2 = false;
        }
        int iComputeScore2 = computeScore(0, false, z, z2);
        if (iComputeScore2 == computeScore(1, false, z, z2) && iComputeScore2 >= 80) {
            iComputeScore = 1;
        } else {
            iComputeScore = 0;
        }
        if (iComputeScore != 0) {
            return true;
        }
        return false;
    }

    /**
     * Decodes the packed jallalor index into (team 0 count, team 1 count) through ScoreUtils;
     * getBonusPoints and setTeamJallalor rely on it.
     */
    public final Pair<Integer, Integer> getScorePair() {
        return ScoreUtils.getScorePair(this.jallalor);
    }

    public final boolean hasCapot() {
        return this.capot != -1;
    }
}
