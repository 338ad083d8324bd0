package app.players.ui;

import app.scoring.ErrorHandlingObserver;

import java.util.List;

import app.lazy.Unit;

import app.collections.Intrinsics;

import net.weltanex.belotescore.data.models.Player;

import app.loading.LoadingIndicator;

/**
 * Declared with a raw base type, so results arrive as Object and go through the bridge below.
 */
public final class LoadPlayersCallback extends ErrorHandlingObserver {

    final PlayersPresenter presenter;

    LoadPlayersCallback(PlayersPresenter presenter, LoadingIndicator messageHost, String getString) {
        super(messageHost, getString, null, false, false, 28, null);
        this.presenter = presenter;
        Intrinsics.d(getString, "getString(R.string.players_cannot_be_loaded)");
    }

    @Override
    public void handleError(Throwable e) {
        Intrinsics.e(e, "e");
    }

    @Override
    public Unit handleResult(Object o) {
        // Casts the untyped result to a player list; any other type fails with ClassCastException.
        return handleResult((List) o);
    }

    public Unit handleResult(List<Player> t) {
        Intrinsics.e(t, "t");
        // A null return means no view was attached and the list was dropped.
        PlayersScreen view = PlayersPresenter.getView(this.presenter);
        if (view != null) {
            view.showPlayers(t);
            return Unit.a;
        }
        return null;
    }
}
