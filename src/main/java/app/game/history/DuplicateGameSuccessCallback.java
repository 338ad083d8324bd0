package app.game.history;

import app.scoring.ErrorHandlingObserver;

import app.lazy.w_2;

import logging.AppLogger;

import net.weltanex.belotescore.data.models.Game;

import loading.LoadingIndicator;

import app.collections.i_2;

public final class DuplicateGameSuccessCallback extends ErrorHandlingObserver<Game> {
    final CreateGameHistoryPresenter presenter;

    @Override
    public final void handleError(Throwable e) {
        i_2.e(e, "e");
        // Errors are also logged through AppLogger.
        AppLogger.INSTANCE.d(e);
    }

    @Override
    public final w_2 handleResult(Game t) {
        i_2.e(t, "t");
        GameHistoryView view = CreateGameHistoryPresenter.attachedView(this.presenter);
        w_2 result;
        if (view == null) {
            result = null;
        } else {
            // Only an attached view is told about the new game; otherwise the result is dropped
            // and null is returned.
            view.onGameCreated(t);
            result = w_2.a;
        }

        return result;
    }

    DuplicateGameSuccessCallback(CreateGameHistoryPresenter presenter, LoadingIndicator indicator, String message) {
        super(indicator, message, null, false, false, 28, null);
        this.presenter = presenter;
    }
}
