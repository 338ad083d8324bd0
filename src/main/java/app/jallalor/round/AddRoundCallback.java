package app.jallalor.round;

import timber.log.Timber;

import app.scoring.ErrorHandlingObserver;

import kotlin.Unit;

import net.weltanex.belotescore.data.models.Round;

import loading.LoadingIndicator;

/**
 * Receives the created round. On success it hands the round to the view's onRoundAdded; with no
 * view attached the result is dropped and null is returned.
 */
public final class AddRoundCallback extends ErrorHandlingObserver<Round> {
    final RoundEntryPresenter presenter;

    AddRoundCallback(RoundEntryPresenter presenter, LoadingIndicator loadingIndicator, String string) {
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
        view.onRoundAdded(t);
        return Unit.INSTANCE;
    }
}
