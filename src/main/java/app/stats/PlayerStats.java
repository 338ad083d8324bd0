package app.stats;

/**
 * Game and round results of one player in one variant. The game results count finished games
 * only, while gameCount counts every game, finished or not.
 */
public final class PlayerStats {
    private final int wonGameCount;
    private final int lostGameCount;
    private final int tieGameCount;
    private final int gameCount;
    private final int wonRoundCount;
    private final int lostRoundCount;
    private final int tieRoundCount;

    public PlayerStats(int wonGameCount, int lostGameCount, int tieGameCount, int gameCount, int wonRoundCount, int lostRoundCount, int tieRoundCount) {
        this.wonGameCount = wonGameCount;
        this.lostGameCount = lostGameCount;
        this.tieGameCount = tieGameCount;
        this.gameCount = gameCount;
        this.wonRoundCount = wonRoundCount;
        this.lostRoundCount = lostRoundCount;
        this.tieRoundCount = tieRoundCount;
    }

    public final int getWonGameCount() {
        return this.wonGameCount;
    }

    public final int getLostGameCount() {
        return this.lostGameCount;
    }

    public final int getTieGameCount() {
        return this.tieGameCount;
    }

    public final int getGameCount() {
        return this.gameCount;
    }

    public final int getWonRoundCount() {
        return this.wonRoundCount;
    }

    public final int getLostRoundCount() {
        return this.lostRoundCount;
    }

    public final int getTieRoundCount() {
        return this.tieRoundCount;
    }

    /**
     * The games not finished yet: all games minus the won, lost and tied ones.
     */
    public final int getInProgressRoundCount() {
        return this.gameCount - this.wonGameCount - this.lostGameCount - this.tieGameCount;
    }
}
