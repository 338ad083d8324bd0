package app.game.history;

import app.scoring.ErrorHandlingObserver;

import app.lazy.w_2;

import loading.LoadingIndicator;

import app.collections.i_2;

public final class DeleteGameCallback extends ErrorHandlingObserver {
    final GameHistoryPresenter presenter;

    @Override
    public final void handleError(Throwable e) {
        i_2.e(e, "e");
    }

    @Override
    public final w_2 handleResult(Object t) {
        // The result is taken as the deleted game's id; a result that is not a Number throws
        // ClassCastException.
        int intValue = ((Number) t).intValue();
        GameHistoryView view = GameHistoryPresenter.viewOf(this.presenter);
        w_2 result;
        // With no view attached, nothing is shown and null is returned instead of w_2.a.
        if (view == null) {
            result = null;
        } else {
            view.onGameDeleted(intValue);
            result = w_2.a;
        }

        return result;
    }

    DeleteGameCallback(GameHistoryPresenter presenter, LoadingIndicator indicator, String message) {
        super(indicator, message, null, false, false, 28, null);
        this.presenter = presenter;
    }
}
