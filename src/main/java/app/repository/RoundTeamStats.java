package app.repository;

/**
 * Rounds a player's side won out of the rounds counted.
 */
public final class RoundTeamStats {
    private final int successfulRounds;
    private final int playedRounds;

    public RoundTeamStats(int successfulRounds, int playedRounds) {
        this.successfulRounds = successfulRounds;
        this.playedRounds = playedRounds;
    }

    public final int getSuccessfulRounds() {
        return this.successfulRounds;
    }

    public final int getPlayedRounds() {
        return this.playedRounds;
    }
}
