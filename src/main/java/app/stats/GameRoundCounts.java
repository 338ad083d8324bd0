package app.stats;

/**
 * How many games and rounds a player took part in, over every variant.
 */
public final class GameRoundCounts {
    private final int gameCount;
    private final int roundCount;

    public GameRoundCounts(int gameCount, int roundCount) {
        this.gameCount = gameCount;
        this.roundCount = roundCount;
    }

    public final int getGameCount() {
        return this.gameCount;
    }

    public final int getRoundCount() {
        return this.roundCount;
    }
}
