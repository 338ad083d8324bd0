/*
 * Receives the loaded list of players and shows it on the players screen. Errors are reported by
 * ErrorHandlingObserver with the load-failure message.
 */
package app.players.ui;

import app.scoring.ErrorHandlingObserver;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.data.models.Player;

import loading.LoadingIndicator;

public final class LoadPlayersCallback extends ErrorHandlingObserver {

    final PlayersPresenter presenter;

    LoadPlayersCallback(PlayersPresenter presenter, LoadingIndicator messageHost, String getString) {
        super(messageHost, getString, null, false, false, 28, null);
        this.presenter = presenter;
        Intrinsics.checkNotNullExpressionValue(getString, "getString(R.string.players_cannot_be_loaded)");
    }

    @Override
    public void handleError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public Unit handleResult(Object o) {
        return handleResult((List) o);
    }

    public Unit handleResult(List<Player> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        PlayersScreen view = PlayersPresenter.getView(this.presenter);
        if (view != null) {
            view.showPlayers(t);
            return Unit.INSTANCE;
        }
        // With no screen attached, the list is not shown and null is returned.
        return null;
    }
}
