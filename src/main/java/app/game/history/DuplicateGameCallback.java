/*
 * Runs once the original game has been loaded by id, and builds a fresh copy. The loaded value is
 * ignored; the copy is taken from the game captured at construction. Dates are set to the current
 * time and settings are copied one by one, while player names, team mode and dealer position go
 * separately into GameParams. The copy is then saved through the presenter's create use case, and
 * DuplicateGameSuccessCallback receives the outcome.
 */
package app.game.history;

import callbacks.ItemCallback;

import app.scoring.GameParams;

import app.usecase.RemoteSyncUseCase;

import app.game.GameMode;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.data.models.Game;
import net.weltanex.belotescore.data.models.Player;

import loading.LoadingIndicator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class DuplicateGameCallback extends ItemCallback {
    final Game game;
    final CreateGameHistoryPresenter presenter;

    @Override
    public void onSuccess(Object loaded) {
        Game duplicatedGame = new Game();
        Game g = this.game;
        // The creation time is stored as epoch milliseconds and the modification time as a Date,
        // both taken at copy time rather than from the original.
        duplicatedGame.setCreationDate(new Date().getTime());
        duplicatedGame.setModificationDate(new Date());
        duplicatedGame.setTeam0Name(g.getTeam0Name());
        duplicatedGame.setTeam1Name(g.getTeam1Name());
        duplicatedGame.setDealingDirection(g.getDealingDirection());
        duplicatedGame.setTeam0Player0(g.getTeam0Player0());
        duplicatedGame.setTeam0Player1(g.getTeam0Player1());
        duplicatedGame.setTeam1Player0(g.getTeam1Player0());
        duplicatedGame.setTeam1Player1(g.getTeam1Player1());
        duplicatedGame.setJallalorType(g.getJallalorType());
        duplicatedGame.setEndType(g.getEndType());
        duplicatedGame.setEndValue(g.getEndValue());
        duplicatedGame.setAnnonces(g.getAnnonces());
        duplicatedGame.setRoundRule(g.getRoundRule());
        duplicatedGame.setSuccessFullContractConditions(g.getSuccessFullContractConditions());
        duplicatedGame.setSuccessFullContractItems(g.getSuccessFullContractItems());
        duplicatedGame.setScoreItems(g.getScoreItems());
        duplicatedGame.setCoincheItemsToMultiply(g.getCoincheItemsToMultiply());
        duplicatedGame.setLoseDeclarationsIfCapot(g.getLoseDeclarationsIfCapot());
        duplicatedGame.setDeclarationsCannotBeLost(g.getDeclarationsCannotBeLost());

        GameMode mode = g.getTeamPlayerMode();
        Iterable players = g.getPlayers();
        CreateGameHistoryPresenter p = this.presenter;
        List<String> names = new ArrayList<>();

        // Only players that resolve to a name are kept
        for (Object o : players) {
            Player player = (Player) o;
            // Names are resolved with the presenter's resources, so those must already be set;
            // otherwise getResources throws here.
            String name = player == null ? null : player.getPlayerName(p.getResources());
            if (name != null) {
                names.add(name);
            }
        }

        Player dealer = g.getCurrentDealer();
        // Stays null when the original has no current dealer, so GameParams then carries no dealer
        // position.
        Integer dealerPos = null;
        if (dealer != null) {
            dealerPos = g.getPlayerPosition(dealer);
        }

        GameParams params = new GameParams(mode, duplicatedGame, names, dealerPos);
        RemoteSyncUseCase useCase = this.presenter.getCreateGameUseCase();
        GameHistoryView view = CreateGameHistoryPresenter.attachedView(this.presenter);
        // With no view attached, the result callback gets a null indicator.
        LoadingIndicator indicator = null;
        if (view != null) {
            indicator = view.getProgressDialog();
        }
        // The message is resolved before the use case runs and goes to the result callback's
        // superclass together with the indicator.
        String message = this.presenter.getResources().getString(R.string.game_cannot_be_created);
        useCase.execute(params, new DuplicateGameSuccessCallback(this.presenter, indicator, message));
    }

    DuplicateGameCallback(Game game, CreateGameHistoryPresenter presenter) {
        super();
        this.game = game;
        this.presenter = presenter;
    }
}
