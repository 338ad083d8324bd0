/*
 * Presenter contract for the history screen: load, delete and duplicate games.
 */
package app.game.history;

import mvp.Presenter;

import net.weltanex.belotescore.data.models.Game;

public interface HistoryPresenter extends Presenter<GameHistoryView> {

    public void loadGames(boolean paramBoolean);

    public void deleteGame(Game paramGame);

    public void duplicateGame(Game paramGame);

    public static final class DefaultImpls {

        /**
         * Helper for default arguments: when the lowest bit of flags is set, refresh was not given
         * and becomes false. A non-null obj throws, because super calls with default arguments are
         * not supported.
         */
        public static void loadGames(HistoryPresenter historyPresenter, boolean refresh, int flags, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadGames");
            } else {
                if ((flags & 1) != 0) {
                    refresh = false;
                }

                historyPresenter.loadGames(refresh);
            }
        }
    }
}
