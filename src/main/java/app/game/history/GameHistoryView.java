/*
 * Screen contract used by the history presenters and callbacks; the boolean passed to showGames is
 * the refresh flag given to loadGames.
 */
package app.game.history;

import java.util.List;

import loading.LoadingIndicator;

import mvp.BaseView;

import net.weltanex.belotescore.data.models.Game;

public interface GameHistoryView extends BaseView {
    public void showGames(final List<Game> paramList, final boolean paramBoolean);

    public void onGameDeleted(final int paramInt);

    public void onGameCreated(final Game paramGame);

    public LoadingIndicator getProgressDialog();
}
