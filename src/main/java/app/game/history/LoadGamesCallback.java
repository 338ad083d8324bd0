/*
 * Receives the loaded game list and passes it to the view's showGames, together with the refresh
 * flag captured when loadGames was called.
 */
package app.game.history;

import kotlin.collections.CollectionsKt;

import app.scoring.ErrorHandlingObserver;

import app.lazy.Result;
import kotlin.Unit;

import loading.LoadingIndicator;

import net.weltanex.belotescore.data.models.Game;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LoadGamesCallback extends ErrorHandlingObserver {
    final boolean refresh;
    final GameHistoryPresenter presenter;

    @Override
    public final void handleError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Unit handleResult(final Object t) {
        GameHistoryView view = GameHistoryPresenter.viewOf(this.presenter);
        Unit result;
        // With no view attached, the list is dropped and null is returned instead of
        // Unit.INSTANCE.
        if (view == null) {
            result = null;
        } else {
            // The value is unwrapped from the Result before the failure check. A null success
            // value also becomes an empty list, so showGames never receives null.
            Object value = ((Result) t).unwrapValue();
            // A failed result is shown as an empty history
            List<Game> games = Result.isFailure(value) ? null : (List<Game>) value;
            view.showGames(games == null ? CollectionsKt.emptyList() : games, this.refresh);
            result = Unit.INSTANCE;
        }

        return result;
    }

    LoadGamesCallback(GameHistoryPresenter presenter, boolean refresh, LoadingIndicator indicator, String message) {
        super(indicator, message, null, false, false, 28, null);
        this.presenter = presenter;
        this.refresh = refresh;
    }
}
