/*
 * Receives the result of disabling a player and hands the returned player to the players screen
 * through PlayersPresenter. Error display is left to ErrorHandlingObserver, which gets the
 * screen's message host and the failure message. handleError adds nothing beyond its null check.
 */
package app.players.ui;

import app.scoring.ErrorHandlingObserver;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.data.models.Player;

import loading.LoadingIndicator;

public final class DisablePlayerCallback extends ErrorHandlingObserver<Player> {
    final PlayersPresenter presenter;

    DisablePlayerCallback(PlayersPresenter presenter, LoadingIndicator messageHost, String message) {
        super(messageHost, message, null, false, false, 28, null);
        this.presenter = presenter;
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.player_cannot_be_disabled)");
    }

    @Override
    public void handleError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public Unit handleResult(Player t) {
        PlayersScreen view;
        Intrinsics.checkNotNullParameter(t, "t");
        view = PlayersPresenter.getView(this.presenter);
        if (view != null) {
            view.onPlayerDisabled(t);
            return Unit.INSTANCE;
        }
        // When no screen is attached, nothing is shown and null is returned instead of Unit.
        return null;
    }
}
