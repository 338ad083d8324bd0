/*
 * Handles the outcome of saving a duplicated game: a saved Game is passed to the view's
 * onGameCreated, and an error is written to the app logger.
 */
package app.game.history;

import app.scoring.ErrorHandlingObserver;

import kotlin.Unit;

import app.logging.AppLogger;

import net.weltanex.belotescore.data.models.Game;

import loading.LoadingIndicator;

import kotlin.jvm.internal.Intrinsics;

public final class DuplicateGameSuccessCallback extends ErrorHandlingObserver<Game> {
    final CreateGameHistoryPresenter presenter;

    @Override
    public final void handleError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        AppLogger.INSTANCE.error(e);
    }

    @Override
    public final Unit handleResult(Game t) {
        Intrinsics.checkNotNullParameter(t, "t");
        GameHistoryView view = CreateGameHistoryPresenter.attachedView(this.presenter);
        Unit result;
        // Without an attached view, the new game is not shown and null is returned in place of
        // Unit.INSTANCE.
        if (view == null) {
            result = null;
        } else {
            view.onGameCreated(t);
            result = Unit.INSTANCE;
        }

        return result;
    }

    DuplicateGameSuccessCallback(CreateGameHistoryPresenter presenter, LoadingIndicator indicator, String message) {
        super(indicator, message, null, false, false, 28, null);
        this.presenter = presenter;
    }
}
