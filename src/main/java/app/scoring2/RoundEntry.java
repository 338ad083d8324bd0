/*
 * Holds one row of the score board: the game, the played round or null for a row not yet played,
 * its 1-based number and the points each team got in it. ScoreBoard2 gives unplayed rows -1 for
 * both scores.
 */
package app.scoring2;

import jallalor.game.AbstractGame;
import jallalor.game.GameRound;

import jallalor.model.Identifiable;

public final class RoundEntry implements Identifiable<Integer> {
    private final AbstractGame<?, ?> game;
    private final GameRound entry;
    private final int roundNumber;
    private final int teamOneScore;
    private final int teamTwoScore;

    public RoundEntry(AbstractGame<?, ?> game, GameRound entry, int roundNumber, int teamOneScore,
                      int teamTwoScore) {
        this.game = game;
        this.entry = entry;
        this.roundNumber = roundNumber;
        this.teamOneScore = teamOneScore;
        this.teamTwoScore = teamTwoScore;
    }

    public final AbstractGame<?, ?> getGame() {
        return game;
    }

    @Override
    public Integer getId() {
        // Placeholder rows have no round, so their id is null.
        return entry == null ? null : Integer.valueOf(entry.getId());
    }

    public final GameRound getEntry() {
        return entry;
    }

    public final int getRoundNumber() {
        return roundNumber;
    }

    public final int getTeamOneScore() {
        return teamOneScore;
    }

    public final int getTeamTwoScore() {
        return teamTwoScore;
    }
}
