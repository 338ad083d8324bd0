/*
 * Holds one partner row of a player's statistics: the partner's name and four game counts. The
 * constructor sets them once and nothing changes them afterwards. The total is passed in on its
 * own, so nothing here makes it equal the win, loss and tie counts added together.
 */
package app.stats;

/**
 * Finished games of a player with one partner: total, won, lost and tied.
 */
public final class RoundStats {
    private final String partnerName;
    private final long total;
    private final long win;
    private final long lose;
    private final long tie;

    public RoundStats(String partnerName, long total, long win, long lose, long tie) {
        this.partnerName = partnerName;
        this.total = total;
        this.win = win;
        this.lose = lose;
        this.tie = tie;
    }

    public final String getPartnerName() {
        return this.partnerName;
    }

    public final long getTotal() {
        return this.total;
    }

    public final long getWin() {
        return this.win;
    }

    public final long getLose() {
        return this.lose;
    }
}
