/*
 * Injection helpers that assign each PlayersPresenter dependency field directly. Each setter must
 * run before any action that reads that field, because the presenter's getters throw for a field
 * left unset. Nothing is checked, so passing null leaves the getter throwing.
 */
package app.players.ui;

import android.content.res.Resources;

import app.scoring.FetchPlayerStatsUseCase;
import app.scoring.FetchPlayersByIdUseCase;
import app.scoring.UpdatePlayerUseCase;

import app.merge.GameDataSource;

public final class PresenterFieldSetters {
    /**
     * Sets the use case that loadPlayers runs.
     */
    public static void setPlayersFragment(PlayersPresenter presenter, FetchPlayersByIdUseCase activePlayersUseCase) {
        presenter.getActivePlayersUseCase = activePlayersUseCase;
    }

    /**
     * Sets the use case that loadGameCounts runs.
     */
    public static void setCounts(PlayersPresenter presenter, FetchPlayerStatsUseCase countsUseCase) {
        presenter.getGameAndRoundCountsUseCase = countsUseCase;
    }

    public static void setMergeUseCase(PlayersPresenter presenter, GameDataSource mergeUseCase) {
        presenter.mergeTwoPlayersUseCase = mergeUseCase;
    }

    public static void setResources(PlayersPresenter presenter, Resources resources) {
        presenter.resources = resources;
    }

    public static void setUpdateUseCase(PlayersPresenter presenter, UpdatePlayerUseCase updateUseCase) {
        presenter.updatePlayerUseCase = updateUseCase;
    }
}
