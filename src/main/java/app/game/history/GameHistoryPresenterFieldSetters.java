/*
 * Static setters that fill the presenter's resources and deleteGameUseCase fields from outside;
 * call them before the getters read those fields, because the getters throw while the fields are
 * null.
 */
package app.game.history;

import android.content.res.Resources;

import app.scoring.GameDeleteUseCase;

public final class GameHistoryPresenterFieldSetters {

    public static void setResources(final GameHistoryPresenter presenter,
                                    final Resources resources) {
        presenter.resources = resources;
    }

    public static void setDeleteGameUseCase(final GameHistoryPresenter presenter,
                                            final GameDeleteUseCase deleteGameUseCase) {
        presenter.deleteGameUseCase = deleteGameUseCase;
    }
}
