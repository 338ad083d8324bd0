/*
 * Turns a game's rounds into score board rows and running team totals. The constructor decides how
 * many rows to show, then walks them by index. Each played round goes through
 * recordRoundsAndCalculateScore, which updates state shared across rounds: carried litige points,
 * running totals and the rounds-played count. Rows therefore have to be built in order. Missing
 * rounds become placeholder rows.
 */
package app.scoring2;

import app.jallalor.round.RoundScore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.game.EndCondition;

import jallalor.game.AbstractGame;
import jallalor.game.GameRound;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class ScoreBoard2 {

    private final ArrayList<Integer> teamOneScores;
    private final ArrayList<Integer> teamTwoScores;
    private final List<RoundEntry> rounds;

    // True when the round that completes the board still has a litige
    private boolean litigePending;
    private int teamOneTotal;
    private int teamTwoTotal;
    /**
     * Litige points still waiting for a round winner; any round without a litige resets it to 0.
     */
    private int carryOver;
    private int roundsPlayed;
    private int teamOneRunning;
    private int teamTwoRunning;

    public ScoreBoard2(AbstractGame<?, ?> game, List<? extends GameRound> rounds) {
        Intrinsics.checkNotNullParameter(game, "game");
        teamOneScores = new ArrayList<>();
        teamTwoScores = new ArrayList<>();

        int minRounds;
        // With a points target only the given rounds are shown. Otherwise the board is padded to
        // the configured count, so 3 rounds with an end value of 10 give 10 rows, 7 of them
        // placeholders.
        if (game.getEndGameType() == EndCondition.POINTS) {
            minRounds = rounds == null ? 0 : rounds.size();
        } else {
            minRounds = Math.max(rounds == null ? 0 : rounds.size(), game.getEndValue());
        }

        Iterable<Integer> range = RangesKt.until(0, minRounds);
        ArrayList<RoundEntry> entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator<Integer> iterator = range.iterator();
        while (iterator.hasNext()) {
            int idx = ((IntIterator) iterator).nextInt();

            // getOrNull also gives null for a null element, which becomes a placeholder row too.
            GameRound round = rounds == null ? null : CollectionsKt.getOrNull(rounds, idx);
            RoundEntry entry;
            if (round != null) {
                entry = recordRoundsAndCalculateScore(game, minRounds, idx, round);
            } else {
                // Placeholders leave the totals, carryOver and the played count untouched.
                entry = new RoundEntry(game, null, idx + 1, -1, -1);
            }
            entries.add(entry);
        }
        this.rounds = entries;
    }

    private RoundEntry recordRoundsAndCalculateScore(AbstractGame<?, ?> game, int minRounds, int idx,
                                                     GameRound round) {
        // This is the imported app.jallalor.round RoundScore, built from a game and a round, not
        // the class of that name in this package. Missing points and totals count as 0.
        final RoundScore roundScore = new RoundScore(game, round);
        Integer teamPointsOne = roundScore.getTeamPoints(0);
        int scoreOne = teamPointsOne == null ? 0 : teamPointsOne;
        Integer teamTotalOne = roundScore.getTeamTotal(0);
        int totalOne = teamTotalOne == null ? 0 : teamTotalOne;
        Integer teamPointsTwo = roundScore.getTeamPoints(1);
        int scoreTwo = teamPointsTwo == null ? 0 : teamPointsTwo;
        Integer teamTotalTwo = roundScore.getTeamTotal(1);
        int totalTwo = teamTotalTwo == null ? 0 : teamTotalTwo;

        // Litige points carried over from the previous rounds go to the winner of this one
        int lastLitige = carryOver;

        // With 10 carried, points 80/82 and totals 90/92, team one keeps 80 and team two gets
        // 82+10 = 92; equal totals give the carry to neither team. On equal points the taker team
        // loses the round's litige, so 81 points with a litige of 81 for taker 0 gives 0.
        final int pointsOne = scoreOne + ((totalOne > totalTwo ? lastLitige : 0)
                + (scoreOne == scoreTwo && round.getTakerTeam() == 0 ? -round.getLitige() : 0));
        teamOneScores.add(pointsOne);
        updateTeamOneScore(getTeamOneRunning() + pointsOne);

        final int pointsTwo = scoreTwo + ((totalTwo > totalOne ? lastLitige : 0)
                + (scoreOne == scoreTwo && round.getTakerTeam() == 1 ? -round.getLitige() : 0));
        teamTwoScores.add(pointsTwo);
        updateTeamTwoScore(getTeamTwoRunning() + pointsTwo);

        // A round with a litige adds it to the carry, so 10 + 81 gives 91.
        this.carryOver = round.getLitige() == 0 ? 0 : lastLitige + round.getLitige();

        setRoundsPlayed(getRoundsPlayed() + 1);

        // Only the round that brings the played count up to the row count sets the flag. When
        // padding adds rows beyond the given rounds, the count never gets there and the flag stays
        // false.
        if (getRoundsPlayed() == minRounds) {
            litigePending = round.getLitige() != 0;
        }
        return new RoundEntry(game, round, idx + 1, pointsOne, pointsTwo);
    }

    private void updateTeamOneScore(int teamOneRunning) {
        this.teamOneRunning = teamOneRunning;
        this.teamOneTotal = teamOneRunning;
    }

    private void updateTeamTwoScore(int teamTwoRunning) {
        this.teamTwoRunning = teamTwoRunning;
        this.teamTwoTotal = teamTwoRunning;
    }


    public final boolean isLitigePending() {
        return litigePending;
    }

    public final int getCarryOver() {
        return carryOver;
    }

    public final int getRoundsPlayed() {
        return roundsPlayed;
    }

    public final List<RoundEntry> getRounds() {
        return rounds;
    }

    public final int getTeamOneTotal() {
        return teamOneTotal;
    }

    public final int getTeamTwoTotal() {
        return teamTwoTotal;
    }

    public final int countPlayedRounds() {
        int count = 0;
        for (RoundEntry entry : this.rounds) {
            // Counts rows that hold a round; the negative check throws if the count wraps past
            // Integer.MAX_VALUE.
            if (entry.getEntry() != null && ++count < 0) {
                CollectionsKt.throwCountOverflow();
            }
        }
        return count;
    }

    public final int getTeamOneRunning() {
        return teamOneRunning;
    }

    public final int getTeamTwoRunning() {
        return teamTwoRunning;
    }

    public final void setRoundsPlayed(int roundsPlayed) {
        this.roundsPlayed = roundsPlayed;
    }

    public final void setTeamOneTotal(int teamOneTotal) {
        this.teamOneTotal = teamOneTotal;
    }

    public final void setTeamTwoTotal(int teamTwoTotal) {
        this.teamTwoTotal = teamTwoTotal;
    }
}
