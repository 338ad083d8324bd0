package app.checks;

import app.status.RoundStatus;

import net.weltanex.belotescore.R;

/**
 * The states RoundScore.getResult() reports while a round is incomplete. complete() is the one
 * returned while points are still missing.
 */
public final class RoundStatusFactory {

    public static final RoundStatus notStarted() {
        return new RoundStatus(R.string.select_the_taker);
    }

    public static final RoundStatus missingContract() {
        return new RoundStatus(R.string.select_a_contract);
    }

    public static final RoundStatus complete() {
        return new RoundStatus(R.string.enter_the_points);
    }
}
