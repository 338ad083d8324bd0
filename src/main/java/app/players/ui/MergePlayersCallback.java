/*
 * Receives the player produced by merging two players and asks the screen to navigate to it.
 * Failure reporting is left to ErrorHandlingObserver with the merge-failure message.
 */
package app.players.ui;

import app.scoring.ErrorHandlingObserver;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.data.models.Player;

import loading.LoadingIndicator;

public final class MergePlayersCallback extends ErrorHandlingObserver<Player> {

    final PlayersPresenter presenter;

    MergePlayersCallback(PlayersPresenter presenter, LoadingIndicator messageHost, String getString) {
        super(messageHost, getString, null, false, false, 28, null);
        this.presenter = presenter;
        Intrinsics.checkNotNullExpressionValue(getString, "getString(R.string.players_cannot_be_merged)");
    }

    @Override
    public void handleError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public Unit handleResult(Player t) {
        Intrinsics.checkNotNullParameter(t, "t");
        PlayersScreen view = PlayersPresenter.getView(this.presenter);
        if (view != null) {
            view.navigateToPlayer(t);
            return Unit.INSTANCE;
        }
        // Without an attached screen nothing happens, and null is returned instead of Unit.
        return null;
    }
}
