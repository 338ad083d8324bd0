package app.game.history;

import app.scoring.ErrorHandlingObserver;

import app.lazy.o_2;
import app.lazy.w_2;

import loading.LoadingIndicator;

import net.weltanex.belotescore.data.models.Game;

import app.collections.i_2;

import java.util.List;

public final class LoadGamesCallback extends ErrorHandlingObserver {
    final boolean refresh;
    final GameHistoryPresenter presenter;

    @Override
    public final void handleError(Throwable e) {
        i_2.e(e, "e");
    }

    @Override
    @SuppressWarnings("unchecked")
    public final w_2 handleResult(final Object t) {
        GameHistoryView view = GameHistoryPresenter.viewOf(this.presenter);
        w_2 result;
        // When the view is gone, the result is dropped and null is returned.
        if (view == null) {
            result = null;
        } else {
            Object value = ((o_2) t).i();
            // A failed result is shown as an empty history
            List<Game> games = o_2.f(value) ? null : (List<Game>) value;
            // The view always gets a non-null list; refresh is forwarded exactly as it was given
            // to loadGames.
            view.showGames(games == null ? kb.i_2.e() : games, this.refresh);
            result = w_2.a;
        }

        return result;
    }

    /**
     * refresh is stored unchanged and only forwarded to showGames.
     */
    LoadGamesCallback(GameHistoryPresenter presenter, boolean refresh, LoadingIndicator indicator, String message) {
        super(indicator, message, null, false, false, 28, null);
        this.presenter = presenter;
        this.refresh = refresh;
    }
}
