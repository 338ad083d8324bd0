/*
 * Receives the result of a game deletion and reports the id to the history view's onGameDeleted.
 * The superclass gets the view's indicator and an error message at construction.
 */
package app.game.history;

import app.scoring.ErrorHandlingObserver;

import kotlin.Unit;

import loading.LoadingIndicator;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteGameCallback extends ErrorHandlingObserver {
    final GameHistoryPresenter presenter;

    @Override
    public final void handleError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public final Unit handleResult(Object t) {
        // The result is cast to Number, so a value of any other type fails here with a
        // ClassCastException; its int value is what the view receives.
        int intValue = ((Number) t).intValue();
        GameHistoryView view = GameHistoryPresenter.viewOf(this.presenter);
        Unit result;
        // With no view attached, nothing is shown and null is returned instead of Unit.INSTANCE.
        if (view == null) {
            result = null;
        } else {
            view.onGameDeleted(intValue);
            result = Unit.INSTANCE;
        }

        return result;
    }

    DeleteGameCallback(GameHistoryPresenter presenter, LoadingIndicator indicator, String message) {
        super(indicator, message, null, false, false, 28, null);
        this.presenter = presenter;
    }
}
