package app.jallalor.round;

import timber.log.Timber;

import app.scoring.ErrorHandlingObserver;

import kotlin.Unit;

import net.weltanex.belotescore.data.models.Round;

import loading.LoadingIndicator;

/**
 * Receives the saved round. On success it hands the round to the view's onRoundUpdated; with no view
 * attached the result is dropped and null is returned.
 */
public final class UpdateRoundCallback extends ErrorHandlingObserver<Round> {
    final RoundEntryPresenter presenter;

    UpdateRoundCallback(RoundEntryPresenter presenter, LoadingIndicator loadingIndicator, String string) {
        super(loadingIndicator, string, null, false, false, 28, null);
        this.presenter = presenter;
    }

    @Override
    public void handleError(Throwable e) {
        Timber.Forest.d(e);
    }

    @Override
    public Unit handleResult(Round t) {
        RoundView view = RoundEntryPresenter.viewOf(this.presenter);
        if (view == null) {
            return null;
        }
        view.onRoundUpdated(t);
        return Unit.INSTANCE;
    }
}
