/*
 * Whether a round is being added or edited, each with a title string resource read through
 * getTitleRes.
 */
package app.game;

import net.weltanex.belotescore.R;

public enum RoundAction {
    ADD(R.string.add, R.string.new_round_title),
    EDIT(R.string.modify, R.string.modify_round_title);

    private final int titleRes;

    RoundAction(int labelRes, int titleRes) {
        this.titleRes = titleRes;
    }

    public final int getTitleRes() {
        return titleRes;
    }
}
