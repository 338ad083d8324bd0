/*
 * View contract for a round screen: it exposes a score-board loading indicator and gets callbacks
 * after a round is added or updated.
 */
package app.jallalor.round;

import mvp.BaseView;
import loading.LoadingIndicator;
import net.weltanex.belotescore.data.models.Round;

public interface RoundView extends BaseView {
    LoadingIndicator getScoreBoard();

    void onRoundAdded(Round round);

    void onRoundUpdated(Round round);
}
